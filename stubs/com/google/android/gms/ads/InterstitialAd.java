// Stand-in for the AdMob SDK's interstitial (com.google.android.gms.ads.InterstitialAd): loads when
// it has an ad unit id; showing uses the ad up and reports open and close.
package com.google.android.gms.ads;

import android.content.Context;
import android.text.TextUtils;

public class InterstitialAd {
	private String adUnitId;
	private AdListener listener;
	private boolean loaded = false;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/** Error 1 (invalid request) without an ad unit id. */
	public void loadAd(AdRequest request) {
		loaded = !TextUtils.isEmpty(adUnitId);
		if (loaded) {
			listener.onAdLoaded();
		} else {
			listener.onAdFailedToLoad(1);
		}
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Opens and closes at once, whereas AdMob reports closing only when the user dismisses the ad.
	 */
	public void show() {
		if (loaded) {
			loaded = false;
			listener.onAdOpened();
			listener.onAdClosed();
		}
	}
}
