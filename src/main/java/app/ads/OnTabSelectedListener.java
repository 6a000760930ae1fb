/*
 * Callback from a TabBar when a tab other than the current one is clicked.
 */
package app.ads;

public abstract interface OnTabSelectedListener
{
  public abstract void onTabSelected(int index);
}
