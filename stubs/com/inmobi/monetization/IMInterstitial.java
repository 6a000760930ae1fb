// Stand-in for the InMobi SDK's interstitial (com.inmobi.monetization.IMInterstitial): loads when it
// has an app id and a placement id; showing uses the ad up and reports open and close.
package com.inmobi.monetization;

import android.app.Activity;
import android.text.TextUtils;

public class IMInterstitial {
	private final String appId, placementId;
	private IMInterstitialListener listener;
	private boolean ready = false;

	public IMInterstitial(Activity activity, String appId, String placementId) {
		this.appId = appId;
		this.placementId = placementId;
	}

	public void setIMInterstitialListener(IMInterstitialListener listener) {
		this.listener = listener;
	}

	/** Error 1 (invalid request) without an app id or placement id. */
	public void loadInterstitial() {
		ready = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(placementId);
		if (ready) {
			listener.onInterstitialLoaded(this);
		} else {
			listener.onInterstitialFailed(this, 1);
		}
	}

	public boolean isReady() {
		return ready;
	}

	/**
	 * Shows and dismisses at once, whereas InMobi reports dismissal only when the user closes the
	 * ad.
	 */
	public void show() {
		if (ready) {
			ready = false;
			listener.onShowInterstitialScreen(this);
			listener.onDismissInterstitialScreen(this);
		}
	}
}
