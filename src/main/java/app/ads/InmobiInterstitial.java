package app.ads;

import android.app.Activity;

import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;

/**
 * InMobi interstitial for AdConfig.inmobiPlacementId. It is its own SDK listener and forwards to
 * the AdBannerListener set on it.
 */
public class InmobiInterstitial implements AdBanner, IMInterstitialListener {

	private IMInterstitial interstitial;
	private AdBannerListener adListener = null;

	public InmobiInterstitial(Activity activity) {
		InmobiBanner.initialize(activity, AdConfig.inmobiAppId);
		interstitial = new IMInterstitial(activity, AdConfig.inmobiAppId,
				AdConfig.inmobiPlacementId);
		interstitial.setIMInterstitialListener(this);
	}

	@Override
	public void loadAd() {
		AdLogger.log("Inmobi loadAd", "GameAd");
		interstitial.loadInterstitial();
	}

	@Override
	public void setAdListener(AdBannerListener adListener) {
		this.adListener = adListener;
	}

	public boolean isAdLoaded() {
		return interstitial.isReady();
	}

	public void show() {
		if (isAdLoaded()) {
			AdLogger.log("Inmobi Show!", "GameAd");
			interstitial.show();
		}
	}

	@Override
	public void onInterstitialLoaded(IMInterstitial ad) {
		adListener.onReceiveAd(this);
	}

	@Override
	public void onInterstitialFailed(IMInterstitial ad, int errorCode) {
		adListener.onFailedToReceiveAd(this, new AdError(null, errorCode));
	}

	@Override
	public void onShowInterstitialScreen(IMInterstitial ad) {
	}

	@Override
	public void onDismissInterstitialScreen(IMInterstitial ad) {
		adListener.onDismissScreen(this);
	}
}
