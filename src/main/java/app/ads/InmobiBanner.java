package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMBanner;

/**
 * Hosts an InMobi banner sized to the screen width in dp. The constructor picks a size and unit
 * id, initializes InMobi once for the process, and adds the IMBanner as its only child. loadAd
 * clears loaded and requests a banner, and InmobiBannerListener sets loaded again on success and
 * forwards the events.
 */
public class InmobiBanner extends RelativeLayout implements AdBanner {

	private IMBanner imBanner;
	private static boolean initialized = false;

	boolean loaded = false;

	public InmobiBanner(Activity activity) {
		super(activity);

		int adUnitId = 15;
		FrameLayout.LayoutParams params = null;

		// The width in dp is the pixel width divided by density: 1080 px at density 3.0 gives 360
		// dp and the 320x50 branch, where the size becomes (int)(320*3+0.5)=960 by
		// (int)(50*3+0.5)=150 px.
		int adWidth = (int) (ScreenAdConfig.getScreenWidth() / ScreenAdConfig
				.getDensity());

		// For 1536 px at density 2.0, the width is 768 dp, so the 728 branch runs with unit id 11
		// and a size of 1456x180 px. Widths under 320 dp fall to the default branch, which matches
		// the first.
		if (adWidth >= 320 && adWidth < 468) {
			params = new FrameLayout.LayoutParams(
					(int) (320 * ScreenAdConfig
							.getDensity() + 0.5f),
					(int) (50 * ScreenAdConfig
							.getDensity() + 0.5f));
		} else if (adWidth >= 468 && adWidth < 728) {
			adUnitId = 12;
			params = new FrameLayout.LayoutParams(
					(int) (468 * ScreenAdConfig
							.getDensity() + 0.5f),
					(int) (60 * ScreenAdConfig
							.getDensity() + 0.5f));
		} else if (adWidth >= 728) {
			adUnitId = 11;
			params = new FrameLayout.LayoutParams(
					(int) (728 * ScreenAdConfig
							.getDensity() + 0.5f),
					(int) (90 * ScreenAdConfig
							.getDensity() + 0.5f));
		} else {
			// default banner size
			params = new FrameLayout.LayoutParams(
					(int) (320 * ScreenAdConfig
							.getDensity() + 0.5f),
					(int) (50 * ScreenAdConfig
							.getDensity() + 0.5f));
		}

		// Runs before the IMBanner is built so the SDK is ready; the static flag skips any repeat
		// calls.
		initialize(activity, AdConfig.inmobiAppId);

		imBanner = new IMBanner(activity, AdConfig.inmobiAppId, adUnitId);

		imBanner.setRefreshInterval(30);
		imBanner.setLayoutParams(params);

		addView(imBanner);
	}

	public static void initialize(Activity activity, String appId) {
		if (!initialized) {
			// The flag is set before the call, so a second banner never initializes again, even if
			// the first call threw.
			initialized = true;
			InMobi.initialize(activity, appId);
		}
	}

	@Override
	public void loadAd() {
		AdLogger.log("Inmobi loadAd", "Banner");
		// Cleared before the request so isAdLoaded stays false until the success callback sets it.
		loaded = false;

		imBanner.loadBanner();
	}

	public void destroy(Activity activity) {
		removeAllViews();
	}

	@Override
	public void setAdListener(AdBannerListener adListener) {
		// Without both a banner and a listener nothing is installed, and success callbacks never
		// reach this class.
		if (imBanner != null && adListener != null) {
			imBanner.setIMBannerListener(new InmobiBannerListener(this,
					adListener));
		}
	}

	public boolean isAdLoaded() {
		return loaded;
	}
}
