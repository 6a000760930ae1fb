/*
 * Wraps the Chartboost SDK behind AdBanner. The constructor starts the SDK, installs
 * ChartboostListener as delegate and calls onCreate. The static methods must be called from the
 * host activity's matching lifecycle callbacks. loadAd caches an interstitial, the delegate
 * reports the result, and showInterstitial shows it. Every call uses the same location, "Default".
 */
package app.ads;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Libraries.CBLogging;

public class ChartboostAd implements AdBanner {

	AdBannerListener adListener = null;

	public ChartboostAd(Activity activity) {

		// Ids come from AdConfig when it holds at least two entries, with index 0 as app id and
		// index 1 as signature; otherwise they come from the manifest metadata.
		if (AdConfig.chartboostIds != null
				&& AdConfig.chartboostIds.length >= 2) {
			Chartboost.startWithAppId(activity, AdConfig.chartboostIds[0],
					AdConfig.chartboostIds[1]);
		} else {
			Chartboost.startWithAppId(activity,
					AppUtils.getMetaData("CB_APPID"),
					AppUtils.getMetaData("CB_APPSignature"));
		}
		Chartboost.setLoggingLevel(CBLogging.Level.ALL);

		// The delegate is set before onCreate so callbacks from startup already reach the
		// listener.
		Chartboost.setDelegate(new ChartboostListener(this));
		Chartboost.onCreate(activity);
	}

	public static void onStart(Activity activity) {
		Chartboost.onStart(activity);
	}

	public static void onStop(Activity activity) {
		Chartboost.onStop(activity);
	}

	public static boolean onBackPressed() {
		// true when Chartboost did not handle the back press
		return !Chartboost.onBackPressed();
	}

	protected static void onPause(Activity activity) {
		Chartboost.onPause(activity);
	}

	protected static void onResume(Activity activity) {
		Chartboost.onResume(activity);
	}

	@Override
	public void loadAd() {
		AdLogger.log("Chartboost loadAd", "GameAd");

		// run() is called directly, so caching starts synchronously on the calling thread and no
		// new thread is created.
		ChartboostCacheTask task = new ChartboostCacheTask(this);
		task.run();
	}

	@Override
	public void setAdListener(AdBannerListener adListener) {
		this.adListener = adListener;
	}

	public boolean isAdLoaded() {
		return Chartboost.hasInterstitial("Default");
	}

	public void showInterstitial() {
		if (isAdLoaded()) {
			AdLogger.log("chartboost Show!", "GameAd");
			Chartboost.showInterstitial("Default");
		}
	}

	public void onDestroy(Activity activity) {
		Chartboost.onDestroy(activity);
	}
}
