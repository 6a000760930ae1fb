// Stand-in for the Chartboost SDK (com.chartboost.sdk.Chartboost): caches interstitials by location
// when started with an app id and a signature; showing one uses it up and reports open and close.
package com.chartboost.sdk;

import android.app.Activity;
import android.text.TextUtils;

import com.chartboost.sdk.Libraries.CBLogging;

import java.util.HashSet;
import java.util.Set;

public final class Chartboost {
	private static String appId, signature;
	private static ChartboostDelegate delegate;
	private static final Set<String> cached = new HashSet<String>();

	public static void startWithAppId(Activity activity, String appId, String signature) {
		Chartboost.appId = appId;
		Chartboost.signature = signature;
	}

	public static void setLoggingLevel(CBLogging.Level level) {
	}

	public static void setDelegate(ChartboostDelegate delegate) {
		Chartboost.delegate = delegate;
	}

	/** Error 1 without an app id or signature. */
	public static void cacheInterstitial(String location) {
		// The delegate is called before this returns; Chartboost loads over the network and calls
		// the delegate later.
		if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(signature)) {
			delegate.didFailToLoadInterstitial(location, 1);
		} else {
			cached.add(location);
			delegate.didCacheInterstitial(location);
		}
	}

	public static boolean hasInterstitial(String location) {
		return cached.contains(location);
	}

	public static void showInterstitial(String location) {
		if (cached.remove(location)) {
			// Open and close are reported together and at once; in Chartboost the close comes only
			// when the user dismisses the ad.
			delegate.didDisplayInterstitial(location);
			delegate.didDismissInterstitial(location);
		}
	}

	/** No interstitial stays on screen here, so back is never consumed. */
	public static boolean onBackPressed() {
		return false;
	}

	// The activity lifecycle hooks: nothing to do for the stand-in.
	public static void onCreate(Activity activity) {
	}

	public static void onStart(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}
}
