// Stand-in for the Chartboost SDK's delegate (com.chartboost.sdk.ChartboostDelegate): interstitial
// events by location.
package com.chartboost.sdk;

public abstract class ChartboostDelegate {
	public void didCacheInterstitial(String location) {
	}

	/**
	 * Takes an int code here, where Chartboost passes a CBImpressionError.
	 */
	public void didFailToLoadInterstitial(String location, int errorCode) {
	}

	public void didDisplayInterstitial(String location) {
	}

	public void didDismissInterstitial(String location) {
	}
}
