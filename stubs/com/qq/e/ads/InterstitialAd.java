// Stand-in for the QQ (mq) SDK's interstitial: loads when it has an app id and a position id;
// showing uses the ad up and reports open (exposure) and close.
package com.qq.e.ads;

import android.app.Activity;
import android.text.TextUtils;

public class InterstitialAd {
	private final String appId, posId;
	private InterstitialAdListener listener;
	private boolean ready = false;

	public InterstitialAd(Activity activity, String appId, String posId) {
		this.appId = appId;
		this.posId = posId;
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	/** Error 1 (no ad) without an app id or position id. */
	public void loadAd() {
		ready = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(posId);
		if (ready) {
			listener.onAdReceive();
		} else {
			listener.onNoAd(1);
		}
	}

	public boolean isReady() {
		return ready;
	}

	/**
	 * Reports exposure and close at once, whereas the SDK reports closing only when the user
	 * dismisses the ad.
	 */
	public void show() {
		if (ready) {
			ready = false;
			listener.onAdExposure();
			listener.onAdClosed();
		}
	}
}
