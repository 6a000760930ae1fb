/*
 * Wraps SDK.onResume for SdkBridge.resume, which swallows any failure.
 */
package app.ads;

import android.app.Activity;

import com.evnetia.star.SDK;

final class ResumeAction implements SdkAction
{

  final Activity activity;

  ResumeAction(Activity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    SDK.onResume(activity);
  }
}
