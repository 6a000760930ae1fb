// Stand-in for the InMobi SDK's banner listener (com.inmobi.monetization.IMBannerListener).
package com.inmobi.monetization;

public interface IMBannerListener {
	void onBannerRequestSucceeded(IMBanner banner);

	void onBannerRequestFailed(IMBanner banner, int errorCode);

	void onDismissBannerScreen(IMBanner banner);
}
