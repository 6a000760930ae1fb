/*
 * Tells the owner of an AppListPanel whether populateTabs built any tab.
 */
package app.ads;

public abstract interface AppListCallback {

    public abstract void onAppsLoaded();

    public abstract void onNoApps();
}
