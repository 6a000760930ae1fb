package app.ads;

/**
 * The listener G7Ad hands its SplashDialog. The dialog calls it from its constructor, before G7Ad
 * holds the dialog, so every call is posted through g7Ad.handler rather than passed on directly.
 */
class G7DismissListener implements AdBannerListener {
	final G7Ad g7Ad;

	G7DismissListener(G7Ad g7Ad) {
		this.g7Ad = g7Ad;
	}

	@Override
	public void onReceiveAd(AdBanner ad) {
		g7Ad.loaded = true;
		g7Ad.handler.sendEmptyMessage(G7Handler.RECEIVED);
	}

	@Override
	public void onFailedToReceiveAd(AdBanner ad, AdError error) {
		g7Ad.handler.obtainMessage(G7Handler.FAILED, error).sendToTarget();
	}

	@Override
	public void onDismissScreen(AdBanner ad) {
		g7Ad.handler.sendEmptyMessage(G7Handler.DISMISSED);
	}
}
