/*
 * Relays AdView callbacks to an AdBannerListener, with the MqBanner as source. Exposure and
 * banner-closed events are ignored.
 */
package app.ads;

import com.qq.e.ads.AdListener;

class MqAdListener implements AdListener {
	final MqBanner banner;
	final AdBannerListener listener;

	MqAdListener(MqBanner banner, AdBannerListener listener) {
		this.banner = banner;
		this.listener = listener;
	}

	@Override
	public void onAdExposure() {

	}

	@Override
	public void onAdReceiv() {
		// Set before notifying, so isAdLoaded() is already true inside onReceiveAd.
		banner.loaded = true;

		AdLogger.log("MQ ad received!", "Banner");
		listener.onReceiveAd(banner);
	}

	@Override
	public void onBannerClosed() {

	}

	@Override
	public void onNoAd() {
		AdLogger.log("MQ no ad filled!", "Banner");
		// A no-fill is reported as a failure with a null error.
		listener.onFailedToReceiveAd(banner, null);
	}
}
