package app.ads;

import com.chartboost.sdk.ChartboostDelegate;

/**
 * Delegate installed by the ChartboostAd constructor, holding a reference to that owner.
 */
class ChartboostListener extends ChartboostDelegate {
	final ChartboostAd owner;

	ChartboostListener(ChartboostAd owner) {
		this.owner = owner;
	}

}
