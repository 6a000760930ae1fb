/*
 * Static wrapper of Unity Ads: start initializes with AdConfig's game id, and isReady and show
 * pass straight to the SDK.
 */
package app.ads;

import android.app.Activity;

import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

/**
 * Unity video ads. Unity Ads takes one listener: UnityAdsListener at the start, then the game's
 * reward listener where it is an IUnityAdsListener (kept, so it also follows a later start).
 */
public class UnityVideoAd {

	private static SdkMarker listener = null;

	public static void start(Activity activity) {
		UnityAds.init(activity, AdConfig.unityGameId, new UnityAdsListener(activity));
		// Applies the kept listener after init, so a listener set before start replaces
		// UnityAdsListener.
		setListener(listener);
	}

	public static boolean isReady() {
		return UnityAds.canShow();
	}

	public static void show() {
		UnityAds.show();
	}

	public static void setListener(SdkMarker listener) {
		UnityVideoAd.listener = listener;
		// A listener that is not an IUnityAdsListener is only kept, and the SDK's listener stays
		// unchanged.
		if (listener instanceof IUnityAdsListener) {
			UnityAds.setListener((IUnityAdsListener) listener);
		}
	}
}
