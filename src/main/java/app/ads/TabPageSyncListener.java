/*
 * Marks the tab that matches the page the pager is moving to, without calling back into the pager.
 */
package app.ads;

class TabPageSyncListener implements OnPageChangedListener {

    TabPageSyncListener(AppListPanel applistpanel) {
        panel = applistpanel;
    }

    @Override
    public void onPageChanged(int i) {
        panel.tabBar.setSelectedIndex(i);
    }

    final AppListPanel panel;
}
