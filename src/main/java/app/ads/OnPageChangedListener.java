/*
 * Callback from PagerScrollView with the page index that it is scrolling to.
 */
package app.ads;

public abstract interface OnPageChangedListener {

    public abstract void onPageChanged(int i);
}
