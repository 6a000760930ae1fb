/*
 * Static entry points for the ad SDK. Each one wraps its arguments in an SdkAction and runs it at
 * once through runSafely, on the caller's thread, and callers get no result or error back. pause
 * and pauseSdk both end in SDK.onPause, and resume and resumeSdk both end in SDK.onResume.
 */
package app.ads;

import android.app.Activity;

import com.evnetia.star.ads.AdBannerType;

public class SdkBridge
{

  public static void showFullScreen(Activity activity)
  {
    runSafely(new ShowFullScreenAdAction(activity));
  } 

  public static void showGameAd(Activity activity, int optColor)
  {
    runSafely(new ShowGameAdAction(activity, optColor));
  } 

  public static void requestBanner(Activity activity, AdBannerType bannerType)
  {
    runSafely(new RequestBannerAction(activity, bannerType));
  } 

  /**
   * Catches Throwable, so even Errors thrown by the SDK are dropped silently.
   */
  private static void runSafely(SdkAction action)
  {
    try
    {
      action.run();
      return;
    }
    catch (Throwable ignored)
    {
    }
  } 

  public static void start(Activity activity)
  {
    runSafely(new StartAction(activity));
  } 

  public static void resumeSdk(Activity activity)
  {
    runSafely(new ResumeActivityAction(activity));
  } 

  public static void pauseSdk(Activity activity)
  {
    runSafely(new PauseActivityAction(activity));
  } 

  public static void create(Activity activity)
  {
    runSafely(new CreateAction(activity));
  } 

  public static void exit(Activity activity)
  {
    // The process ends only if the SDK calls back into ExitCallback.
    runSafely(new ExitAction(activity));
  } 

  public static void destroy(Activity activity)
  {
    runSafely(new DestroyAction(activity));
  } 

  public static void pause(Activity activity)
  {
    runSafely(new PauseAction(activity));
  } 

  public static void resume(Activity activity)
  {
    runSafely(new ResumeAction(activity));
  }
}
