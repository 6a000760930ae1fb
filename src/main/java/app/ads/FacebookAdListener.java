/*
 * Maps Facebook interstitial events to the owner's AdBannerListener. Clicks and displays are
 * ignored, and onError passes the received AdError unchanged. The owner's adListener must be
 * non-null when events arrive.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;

class FacebookAdListener implements InterstitialAdListener {
	final FacebookInterstitial owner;

	FacebookAdListener(FacebookInterstitial owner) {
		this.owner = owner;
	}

	@Override
	public void onAdClicked(Ad ad) {

	}

	@Override
	public void onAdLoaded(Ad ad) {
		owner.adListener.onReceiveAd(owner);
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {

	}

	@Override
	public void onInterstitialDismissed(Ad ad) {
		owner.adListener.onDismissScreen(owner);
	}

	@Override
	public void onError(Ad ad, app.ads.AdError adError) {
		owner.adListener.onFailedToReceiveAd(owner, adError);
	}

}
