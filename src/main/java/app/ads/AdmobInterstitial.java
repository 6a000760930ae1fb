/*
 * Wraps an Admob InterstitialAd behind the AdBanner interface. The constructor creates the SDK
 * object, setAdListener attaches an AdmobAdListener that reports load results, loadAd starts a
 * request, and show displays the ad only once isAdLoaded reports it ready. Because failures reach
 * the listener only through the callbacks, setAdListener should run before loadAd.
 */
package app.ads;

import android.app.Activity;
import android.os.Build;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.evnetia.star.BaseApplication;

public class AdmobInterstitial implements AdBanner {

	private InterstitialAd interstitial = null;
	private AdBannerListener adListener = null;

	public AdmobInterstitial(Activity activity) {
		int sdkVersion = BaseApplication.getInstance().getConfiguration()
				.getApiLevel();
		// Below SDK 9 no interstitial is created. loadAd then reports failure at once, and
		// isAdLoaded() stays false.
		if (sdkVersion >= Build.VERSION_CODES.GINGERBREAD) {
			interstitial = new InterstitialAd(activity);
			interstitial.setAdUnitId(AdConfig.admobUnitId);
		}
	}

	@Override
	public void loadAd() {
		AdLogger.log("Admob loadAd", "GameAd");

		if (interstitial != null) {
			AdRequest adRequest = new AdRequest.Builder().build();

			interstitial.loadAd(adRequest);
		} else {
			// Failure is reported at once with a null error, and only when a listener was already
			// set; otherwise the call does nothing.
			if (adListener != null) {
				adListener.onFailedToReceiveAd(this, null);
			}
		}
	}

	/**
	 * Drops the SDK reference only. Afterwards isAdLoaded returns false, show does nothing and
	 * loadAd takes the failure branch.
	 */
	public void destroy(Activity activity) {
		interstitial = null;
	}

	@Override
	public void setAdListener(AdBannerListener adListener) {
		// A null listener is ignored and keeps any earlier one.
		if (adListener != null) {
			this.adListener = adListener;
			if (interstitial != null) {
				interstitial.setAdListener(new AdmobAdListener(this,
						adListener));
			}
		}
	}

	public boolean isAdLoaded() {
		return interstitial == null ? false : interstitial.isLoaded();
	}

	public void show() {
		if (isAdLoaded()) {
			AdLogger.log("Admob Show!", "GameAd");
			interstitial.show();
		}
	}
}
