package app.ads;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

class TabView extends TextView {

    public TabView(TabBar tabbar, Context context) {
        super(context);
        tabBar = tabbar;
        setGravity(17);
        setBackgroundResource(AppUtils.getResourceId(context, "evnetia_tab_indicator"));
        setTextSize(12F);
        setTextColor(-11184811);
        setTypeface(Typeface.defaultFromStyle(1));
        setMaxLines(1);
        float f = context.getResources().getDisplayMetrics().density;
        // Pads 22 dp on the sides and 12 dp on top and bottom. For example, density 1.5 gives 33
        // px and 18 px.
        setPadding((int)(22F * f), (int)(12F * f), (int)(f * 22F), (int)(12F * f));
    }

    public int getIndex() {
        return index;
    }

    /**
     * Set by TabBar.addTab to the page index this tab selects.
     */
    int index;
    final TabBar tabBar;
}
