/*
 * Builds a tabbed list of promoted apps: a TabBar above a horizontally paged scroller, with one
 * ListView page per category. Two listeners keep the tab bar and the pager in step by calling each
 * other's selection methods. populateTabs fills both from GameApplication's data and then reports
 * the outcome to the callback.
 */
package app.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evnetia.star.GameApplication;

import java.util.List;
import java.util.Map;

public class AppListPanel extends LinearLayout {

    public AppListPanel(Context context, AppListCallback applistcallback) {
        super(context);
        tabCount = 0;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        callback = applistcallback;
        tabBar = new TabBar(context);
        pager = new PagerScrollView(context);
        addView(tabBar, new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(pager, new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Tab taps scroll the pager, and page changes mark the matching tab. setSelectedIndex
        // fires no listener, so the pair does not loop.
        tabBar.setOnTabSelectedListener(new PagerTabSyncListener(this));
        pager.setOnPageChangedListener(new TabPageSyncListener(this));
    }

    public void populateTabs() {
        Map map = GameApplication.getInstance().getAppData();
        String[] categories = GameApplication.getInstance().getAppCategoryList().toArray(new String[0]);
        // With no data or no categories, onNoApps fires and no tab is built.
        if(map == null || map.size() == 0 || categories == null || categories.length == 0) {
            callback.onNoApps();
        } else {
            for(int i = 0; i < categories.length; i++) {
                List list = GameApplication.getInstance().getAppData().get(categories[i]);
                int size = list == null ? 0 : list.size();
                int k=0;
                // drop apps that are already installed
                while(k<size){
                    try {
                        getContext().getPackageManager().getPackageInfo(((AppInfo)list.get(k)).packageName, 0);
                        list.remove(k);
                        k--;
                        size--;
                    }
                    catch (Exception ignore) {}
                    k++;
                }
                // A category left empty after filtering gets no tab.
                if(list != null && list.size() != 0) {
                    ListView listview = new ListView(getContext());
                    listview.setDivider(new ColorDrawable(-4144960));
                    listview.setDividerHeight(1);
                    listview.setCacheColorHint(Color.TRANSPARENT);
                    addTab(listview, categories[i]);
                    listview.setAdapter(new MoreGamesAdapter(getContext(), list));
                    listview.setOnItemClickListener(new AppItemClickListener(this, list));
                }
            }
            // onNoApps is also reported when the filter emptied every category.
            if(tabCount != 0)
                callback.onAppsLoaded();
            else
                callback.onNoApps();
        }
    }

    public void addTab(View view, CharSequence charsequence) {
        // Both the tab index and the page position come from tabCount, so tab i always maps to
        // page i.
        tabBar.addTab(charsequence, tabCount);
        pager.addView(view);
        tabCount++;
    }

    TabBar tabBar;
    PagerScrollView pager;
    private int tabCount;
    private AppListCallback callback;

}
