/*
 * Wraps SDK.onDestroy for one activity so that SdkBridge.destroy can run it and swallow any
 * failure.
 */
package app.ads;

import android.app.Activity;

import com.evnetia.star.SDK;

final class DestroyAction implements SdkAction
{

  final Activity activity;

  DestroyAction(Activity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    SDK.onDestroy(activity);
  }
}
