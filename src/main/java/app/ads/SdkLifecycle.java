/*
 * Static hooks that an activity calls from its own lifecycle callbacks. Each one forwards to
 * Chartboost, Vungle or Unity Ads only when AppUtils reports that network enabled, and to the
 * AdMob banner only when it exists.
 */
package app.ads;

import android.app.Activity;

import com.unity3d.ads.android.UnityAds;
import com.vungle.publisher.VunglePub;

/**
 * Hands the activity's lifecycle to the ad SDKs that are switched on.
 */
public class SdkLifecycle {

	public static void onStart(Activity activity) {
		if (AppUtils.isNetworkEnabled("chartboost")) {
			ChartboostAd.onStart(activity);
		}
	}

	public static void onResume(Activity activity) {
		if (AppUtils.isNetworkEnabled("chartboost")) {
			ChartboostAd.onResume(activity);
		}
		if (AppUtils.isNetworkEnabled("vungle")) {
			VunglePub.getInstance().onResume();
		}
		if (AppUtils.isNetworkEnabled("unity")) {
			// Unity Ads only gets the current activity on resume; onPause does nothing for it.
			UnityAds.changeActivity(activity);
		}
		if (AdController.admobBanner != null) {
			AdController.admobBanner.resume();
		}
	}

	public static void onPause(Activity activity) {
		if (AppUtils.isNetworkEnabled("chartboost")) {
			ChartboostAd.onPause(activity);
		}
		if (AppUtils.isNetworkEnabled("vungle")) {
			VunglePub.getInstance().onPause();
		}
		if (AdController.admobBanner != null) {
			AdController.admobBanner.pause();
		}
	}

	public static void onStop(Activity activity) {
		if (AppUtils.isNetworkEnabled("chartboost")) {
			ChartboostAd.onStop(activity);
		}
	}

	public static void onDestroy(Activity activity) {
		// Also checks AdController.chartboostAd for null, since this is an instance call, unlike
		// the static ChartboostAd hooks above.
		if (AppUtils.isNetworkEnabled("chartboost") && AdController.chartboostAd != null) {
			AdController.chartboostAd.onDestroy(activity);
		}
	}

	/** False while Chartboost consumes the back press. */
	public static boolean isAllowed() {
		// With Chartboost off this is always true; otherwise the result of
		// ChartboostAd.onBackPressed decides.
		return !AppUtils.isNetworkEnabled("chartboost") || ChartboostAd.onBackPressed();
	}
}
