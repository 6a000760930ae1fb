package app.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.qq.e.ads.AdRequest;
import com.qq.e.ads.AdSize;
import com.qq.e.ads.AdView;

/**
 * Hosts an AdView banner. The constructor adds the view, loadAd clears loaded and fetches with the
 * configured refresh, and MqAdListener sets loaded and notifies the app listener.
 */
public class MqBanner extends RelativeLayout implements AdBanner {
	private AdView adView = null;
	boolean loaded = false;

	public MqBanner(Activity activity) {
		super(activity);

		adView = new AdView(activity, AdSize.BANNER, AdConfig.mqAppId,
				AdConfig.mqPosId);

		// When AdController.isAdShowing() is false, the view is added with default layout;
		// otherwise it gets a fixed 320x50 dp, truncated, not rounded: at density 2 that is
		// 640x100 px.
		if (!AdController.isAdShowing()) {
			addView(adView);
		} else {
			addView(adView, new LayoutParams((int) (320 * ScreenAdConfig
					.getDensity()), (int) (50 * ScreenAdConfig.getDensity())));
		}
	}

	@Override
	public void loadAd() {
		AdLogger.log("MQ loadAd", "Banner");
		// Reset before fetching; only MqAdListener.onAdReceiv sets it again.
		loaded = false;

		if (adView != null) {
			AdRequest adRequest = new AdRequest();
			adRequest.setRefresh(AdConfig.mqRefresh);
			
			adView.fetchAd(adRequest);
		}
	}

	public void destroy(Activity activity) {
		removeAllViews();
	}

	@Override
	public void setAdListener(AdBannerListener adListener) {
		if (adView != null && adListener != null) {
			// Ignored unless both the view and the listener exist.
			adView.setAdListener(new MqAdListener(this, adListener));
		}
	}

	public boolean isAdLoaded() {
		return loaded;
	}
}
