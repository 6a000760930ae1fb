package app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;

import com.evnetia.star.ads.dialog.listener.OnMoreListener;

/**
 * Shows the app's own splash dialog as an ad. loadAd builds a SplashDialog for the placement, with
 * a dismiss listener and optional extra key and value. onReady calls show, which displays the
 * dialog only when one exists and loaded is true, and stamps AdController.lastAdTime. The static
 * showAlertDialog offers a SplashAd's title and message with a link button.
 */
public class G7Ad implements AdBanner, AdTarget {

	AdBannerListener adListener = null;
	boolean loaded = false;

	private String placementId = "0";

	/**
	 * Each instance gets its own handler bound to it.
	 */
	Handler handler = new G7Handler(this);

	private Activity activity;
	private OnMoreListener moreListener;
	private Dialog dialog;

	private String extraKey;
	private String extraValue;

	public static void showAlertDialog(final Activity activity,
			final SplashAd splashAd) {
		// The "OK" button opens splashAd.clickUrl through OkClickListener, and the "Cancel" button
		// only dismisses the dialog.
		AlertDialog alertDialog = new AlertDialog.Builder(activity)
				.setTitle(splashAd.title)
				.setMessage(splashAd.message)
				.setNegativeButton("OK", new OkClickListener(activity, splashAd.clickUrl))
				.setPositiveButton("Cancel", new CancelClickListener()).create();
		alertDialog.show();
	}

	public G7Ad(Activity activity, String placementId,
			OnMoreListener moreListener, String key, String value) {
		this.activity = activity;
		this.placementId = placementId;
		this.moreListener = moreListener;

		// An empty or null key drops both extras, so a value given without a key is never passed
		// on.
		if (TextUtils.isEmpty(key)) {
			extraKey = null;
			extraValue = null;
		} else {
			extraKey = key;
			extraValue = value;
		}
	}

	@Override
	public void loadAd() {
		AdLogger.log("G7 loadAd", "GameAd");
		// loaded is reset and a fresh dialog replaces the previous one on every call; nothing is
		// shown until onReady or show finds loaded true.
		loaded = false;
		dialog = new SplashDialog(activity, placementId, moreListener,
				new G7DismissListener(this), extraKey, extraValue);
	}

	@Override
	public void setAdListener(AdBannerListener adListener) {
		this.adListener = adListener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	@Override
	public void onReady() {
		show();
	}

	public void show() {

		if (dialog != null && isLoaded()) {
			dialog.show();
			// Recorded only after a real show, in AdController's static field that every ad
			// shares.
			AdController.lastAdTime = System.currentTimeMillis();
		}
	}
}
