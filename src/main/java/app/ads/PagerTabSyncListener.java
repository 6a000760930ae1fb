/*
 * Scrolls an AppListPanel's pager to the page of the tab that was just selected.
 */
package app.ads;

class PagerTabSyncListener implements OnTabSelectedListener {

    PagerTabSyncListener(AppListPanel applistpanel) {
        panel = applistpanel;
    }

    @Override
    public void onTabSelected(int i) {
        panel.pager.scrollToPage(i);
    }

    final AppListPanel panel;
}
