/*
 * Turns Chartboost delegate events into AdBannerListener calls on the owner. The owner's
 * adListener must be set before any event arrives; if it is null, these methods throw
 * NullPointerException.
 */
package app.ads;

import com.chartboost.sdk.ChartboostDelegate;

class ChartboostListener extends ChartboostDelegate {
	final ChartboostAd owner;

	ChartboostListener(ChartboostAd owner) {
		this.owner = owner;
	}

	@Override
	public void didCacheInterstitial(String location) {
		owner.adListener.onReceiveAd(owner);
	}

	@Override
	public void didFailToLoadInterstitial(String location, int errorCode) {
		// The Chartboost error code is wrapped with a null first argument, as the other network
		// listeners do.
		owner.adListener.onFailedToReceiveAd(owner, new AdError(null, errorCode));
	}

	@Override
	public void didDismissInterstitial(String location) {
		owner.adListener.onDismissScreen(owner);
	}
}
