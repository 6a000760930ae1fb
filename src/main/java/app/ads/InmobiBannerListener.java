package app.ads;

import com.inmobi.monetization.IMBannerListener;

/**
 * Binds one InmobiBanner to the AdBannerListener passed to setAdListener.
 */
class InmobiBannerListener implements IMBannerListener {
	final InmobiBanner banner;
	final AdBannerListener listener;

	InmobiBannerListener(InmobiBanner banner, AdBannerListener listener) {
		this.banner = banner;
		this.listener = listener;
	}

}
