/*
 * Bold, single-line text tab with a background drawable looked up by name. TabBar stores the tab's
 * position in index, and TabClickListener reads it from there.
 */
package app.ads;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

class TabView extends TextView {

    public TabView(TabBar tabbar, Context context) {
        super(context);
        tabBar = tabbar;
        setGravity(Gravity.CENTER);
        setBackgroundResource(AppUtils.getResourceId(context, "evnetia_tab_indicator"));
        setTextSize(12F);
        setTextColor(-11184811);
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        setMaxLines(1);
        float density = context.getResources().getDisplayMetrics().density;
        // Padding is 22 dp at the sides and 12 dp at top and bottom; at density 1.5 that is 33 px
        // and 18 px.
        setPadding((int)(22F * density), (int)(12F * density), (int)(density * 22F), (int)(12F * density));
    }

    public int getIndex() {
        return index;
    }

    int index;
    final TabBar tabBar;
}
