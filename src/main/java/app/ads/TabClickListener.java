/*
 * Handles a tab tap: the listener hears only a change of tab, and then the tapped tab is marked as
 * selected.
 */
package app.ads;

import android.view.View;

class TabClickListener implements View.OnClickListener {

    TabClickListener(TabBar tabbar) {
        tabBar = tabbar;
    }

    @Override
    public void onClick(View view) {
        int i = ((TabView)view).getIndex();
        if(tabBar.getSelectedIndex() != i && tabBar.listener != null)
            tabBar.listener.onTabSelected(i);
        tabBar.setSelectedIndex(i);
    }

    final TabBar tabBar;
}
