/*
 * Wraps SDK.onCreate for one activity so that SdkBridge.create can run it and drop any failure.
 */
package app.ads;

import android.app.Activity;

import com.evnetia.star.SDK;

final class CreateAction implements SdkAction
{

  final Activity activity;

  CreateAction(Activity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    SDK.onCreate(activity);
  }
}
