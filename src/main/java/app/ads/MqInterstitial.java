/*
 * Wraps the QQ SDK's InterstitialAd behind the AdBanner interface. The constructor builds the ad
 * with AdConfig's app and position ids and registers this object as the SDK listener. loadAd
 * starts a fetch, and show plays the ad only after the SDK reports it ready. The SDK's callbacks
 * are turned into AdBannerListener calls.
 */
package app.ads;

import android.app.Activity;

import com.qq.e.ads.InterstitialAd;
import com.qq.e.ads.InterstitialAdListener;

/**
 * QQ (mq) interstitial for AdConfig.mqInterstitialPosId. It is its own SDK listener and forwards
 * to the AdBannerListener set on it.
 */
public class MqInterstitial implements AdBanner, InterstitialAdListener {

	private InterstitialAd interstitial;
	private AdBannerListener adListener = null;

	public MqInterstitial(Activity activity) {
		interstitial = new InterstitialAd(activity, AdConfig.mqAppId,
				AdConfig.mqInterstitialPosId);
		interstitial.setAdListener(this);
	}

	@Override
	public void loadAd() {
		AdLogger.log("MQ loadAd", "GameAd");
		interstitial.loadAd();
	}

	@Override
	public void setAdListener(AdBannerListener adListener) {
		this.adListener = adListener;
	}

	public boolean isAdLoaded() {
		return interstitial.isReady();
	}

	/** Same as isAdLoaded(); MainHandler asks this before show(). */
	public boolean isReady() {
		return isAdLoaded();
	}

	public void show() {
		if (isReady()) {
			AdLogger.log("MQ Show!", "GameAd");
			interstitial.show();
		}
	}

	@Override
	public void onAdReceive() {
		// setAdListener must be called before the SDK calls back, because the callbacks use
		// adListener with no null check.
		adListener.onReceiveAd(this);
	}

	@Override
	public void onNoAd(int errorCode) {
		// The SDK's int error code is passed on as the AdError's second argument.
		adListener.onFailedToReceiveAd(this, new AdError(null, errorCode));
	}

	@Override
	public void onAdExposure() {
	}

	@Override
	public void onAdClosed() {
		adListener.onDismissScreen(this);
	}
}
