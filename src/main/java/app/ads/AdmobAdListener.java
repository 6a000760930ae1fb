/*
 * Forwards Admob interstitial callbacks to the app's AdBannerListener, always naming the owning
 * AdmobInterstitial as the source, so callers handle Admob like every other ad network.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;

class AdmobAdListener extends AdListener {
	final AdmobInterstitial owner;
	final AdBannerListener listener;

	/**
	 * Both references are fixed at construction, because AdmobInterstitial makes a new instance
	 * for each listener it installs.
	 */
	AdmobAdListener(AdmobInterstitial owner, AdBannerListener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onAdClosed() {
		AdLogger.log("Admob ad closed", "GameAd");

		listener.onDismissScreen(owner);
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		AdLogger.log("Admob Error Code=" + errorCode, "GameAd");

		// The Admob error code is wrapped in an AdError with a null first argument, so only the
		// numeric code reaches the listener.
		AdError adError = new AdError(null, errorCode);

		listener.onFailedToReceiveAd(owner, adError);
	}

	@Override
	public void onAdLoaded() {
		AdLogger.log("Admob ad loaded", "GameAd");
		listener.onReceiveAd(owner);
	}
}
