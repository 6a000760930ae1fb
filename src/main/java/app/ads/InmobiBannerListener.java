/*
 * Relays IMBanner events to an AdBannerListener, with the InmobiBanner as source.
 */
package app.ads;

import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;

class InmobiBannerListener implements IMBannerListener {
	final InmobiBanner banner;
	final AdBannerListener listener;

	InmobiBannerListener(InmobiBanner banner, AdBannerListener listener) {
		this.banner = banner;
		this.listener = listener;
	}

	@Override
	public void onBannerRequestSucceeded(IMBanner imBanner) {
		// Set before notifying, so a listener that checks isAdLoaded() inside onReceiveAd sees
		// true.
		banner.loaded = true;
		listener.onReceiveAd(banner);
	}

	@Override
	public void onBannerRequestFailed(IMBanner imBanner, int errorCode) {
		// The InMobi error code is wrapped with a null first argument.
		listener.onFailedToReceiveAd(banner, new AdError(null, errorCode));
	}

	@Override
	public void onDismissBannerScreen(IMBanner imBanner) {
		listener.onDismissScreen(banner);
	}
}
