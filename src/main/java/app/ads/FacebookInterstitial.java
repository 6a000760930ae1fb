/*
 * Wraps a Facebook InterstitialAd behind AdBanner. The constructor creates the SDK object for the
 * configured placement, setAdListener installs a FacebookAdListener that reports results to the
 * owner's adListener, loadAd requests an ad, and show displays it only when the SDK reports it
 * loaded.
 */
package app.ads;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;

public class FacebookInterstitial implements AdBanner {

	private InterstitialAd interstitial = null;
	AdBannerListener adListener = null;

	public FacebookInterstitial(Activity activity) {
		interstitial = new InterstitialAd(activity, AdConfig.facebookPlacementId);
	}

	@Override
	public void loadAd() {
		if (interstitial != null) {
			// An exception thrown by the load call is only logged under the "facebook" tag; the
			// listener is not told.
			try {
				interstitial.loadAd();
			} catch (Exception e) {
				AdLogger.log(e.getMessage(), "facebook");
			}
		} else {
			if (adListener != null) {
				adListener.onFailedToReceiveAd(this, null);
			}
		}
	}

	public void destroy(Activity activity) {
		// The reference is kept after destroy, so isAdLoaded() still asks the destroyed object.
		if (interstitial != null) {
			interstitial.destroy();
		}
	}

	@Override
	public void setAdListener(AdBannerListener adListener) {
		// A null listener is ignored. FacebookAdListener reads this.adListener from the owner, so
		// the field is assigned before the SDK listener is attached.
		if (adListener != null) {
			this.adListener = adListener;
			if (interstitial != null) {
				FacebookAdListener listener = new FacebookAdListener(this);

				interstitial.setAdListener(listener);
			}
		}
	}

	public boolean isAdLoaded() {
		return interstitial == null ? false : interstitial.isAdLoaded();
	}

	public void show() {
		if (isAdLoaded()) {
			AdLogger.log("Facebook Show!", "GameAd");
			interstitial.show();
		}
	}
}
