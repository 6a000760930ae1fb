/*
 * Horizontal row of equally wide TabViews that tracks one selected index and reports clicks
 * through one shared TabClickListener.
 */
package app.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class TabBar extends LinearLayout {

    public TabBar(Context context) {
        super(context);
        tabClickListener = new TabClickListener(this);
        selectedIndex = 0;
        setOrientation(HORIZONTAL);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int i) {
        // Marks only the child at the new index as selected, and calls no listener, so page-driven
        // updates do not bounce back to the pager. An index past the last tab clears every mark.
        selectedIndex = i;
        int childCount = getChildCount();
        for(i = 0; i < childCount; i++)
            getChildAt(i).setSelected(i == selectedIndex);

    }

    public void setOnTabSelectedListener(OnTabSelectedListener ontabselectedlistener) {
        listener = ontabselectedlistener;
    }

    public void addTab(CharSequence charsequence, int i) {
        TabView tabview = new TabView(this, getContext());
        tabview.index = i;
        tabview.setFocusable(true);
        tabview.setOnClickListener(tabClickListener);
        tabview.setText(charsequence);
        // A width of 0 with weight 1 splits the bar evenly among the tabs.
        addView(tabview, new android.widget.LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0F));
        // Each added tab resets the selection to the first tab.
        setSelectedIndex(0);
    }

    OnTabSelectedListener listener;
    private final android.view.View.OnClickListener tabClickListener;
    private int selectedIndex;
}
