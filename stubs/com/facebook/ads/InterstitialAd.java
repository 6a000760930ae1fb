// Stand-in for the Facebook Audience Network interstitial (com.facebook.ads.InterstitialAd): loads
// when it has a placement id; showing uses the ad up and reports open and close.
package com.facebook.ads;

import android.content.Context;
import android.text.TextUtils;

import app.ads.AdError;

public class InterstitialAd implements Ad {
	private final String placementId;
	private InterstitialAdListener listener;
	private boolean loaded = false;

	public InterstitialAd(Context context, String placementId) {
		this.placementId = placementId;
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	/** Error 1001 (no fill) without a placement id. */
	public void loadAd() {
		// The outcome depends only on the placement id, and the listener is called before
		// returning, unlike the real network load.
		loaded = !TextUtils.isEmpty(placementId);
		if (loaded) {
			listener.onAdLoaded(this);
		} else {
			listener.onError(this, new AdError("no placement id", 1001));
		}
	}

	public boolean isAdLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			loaded = false;
			// Display and dismissal are reported together; the real dismissal comes only when the
			// user closes the ad.
			listener.onInterstitialDisplayed(this);
			listener.onInterstitialDismissed(this);
		}
	}

	public void destroy() {
		loaded = false;
	}
}
