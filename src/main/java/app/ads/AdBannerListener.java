package app.ads;

public interface AdBannerListener {

	void onReceiveAd(AdBanner ad);

	void onFailedToReceiveAd(AdBanner ad, AdError error);

	void onDismissScreen(AdBanner ad);
}
