/*
 * Wraps SDK.onPause for SdkBridge.pause, which swallows any failure.
 */
package app.ads;

import android.app.Activity;

import com.evnetia.star.SDK;

final class PauseAction implements SdkAction
{

  final Activity activity;

  PauseAction(Activity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    SDK.onPause(activity);
  }
}
