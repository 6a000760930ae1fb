// Stand-in for Unity Ads (com.unity3d.ads.android.UnityAds): one listener; a video is ready after an
// init with a game id; showing plays it to the end at once and uses it up.
package com.unity3d.ads.android;

import android.app.Activity;
import android.text.TextUtils;

public final class UnityAds {
	private static IUnityAdsListener listener;
	private static boolean ready = false;

	public static void init(Activity activity, String gameId, IUnityAdsListener listener) {
		UnityAds.listener = listener;
		ready = !TextUtils.isEmpty(gameId);
		if (ready) {
			listener.onFetchCompleted();
		} else {
			listener.onFetchFailed();
		}
	}

	public static void setListener(IUnityAdsListener listener) {
		UnityAds.listener = listener;
	}

	/** The resumed activity: nothing to do for the stand-in. */
	public static void changeActivity(Activity activity) {
	}

	public static boolean canShow() {
		return ready;
	}

	/**
	 * Runs the whole video within the call, whereas Unity Ads plays it on screen and reports
	 * completion afterwards.
	 */
	public static boolean show() {
		if (!ready) {
			return false;
		}
		ready = false;
		listener.onShow();
		listener.onVideoStarted();
		listener.onVideoCompleted("default", true);
		listener.onHide();
		return true;
	}
}
