/*
 * Calls SDK.exit with an ExitCallback that ends the process when the SDK fires onExitEvent.
 */
package app.ads;

import android.app.Activity;

import com.evnetia.star.SDK;

final class ExitAction implements SdkAction
{

  final Activity activity;

  ExitAction(Activity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    SDK.exit(activity, new ExitCallback(this));
  }
}
