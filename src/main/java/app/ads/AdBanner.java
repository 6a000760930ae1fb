package app.ads;

/**
 * An ad that loads on request and reports to one listener.
 */
public interface AdBanner {

	void loadAd();

	void setAdListener(AdBannerListener listener);
}
