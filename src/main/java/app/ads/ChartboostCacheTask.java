/*
 * Asks Chartboost to cache the "Default" interstitial for a ChartboostAd.
 */
package app.ads;

import com.chartboost.sdk.Chartboost;

class ChartboostCacheTask implements Runnable {
	final ChartboostAd owner;

	ChartboostCacheTask(ChartboostAd owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Any exception is discarded, and no listener call follows it.
		try {
			Chartboost.cacheInterstitial("Default");
		} catch (Exception e) {

		}
	}
}
