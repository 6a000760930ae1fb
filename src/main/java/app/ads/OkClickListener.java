package app.ads;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Button handler for the splash alert: records the tap as an event, then opens the stored URL. It
 * does not dismiss the dialog itself.
 */
final class OkClickListener implements DialogInterface.OnClickListener {
	final Activity activity;
	final String url;

	OkClickListener(Activity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppUtils.trackEvent(activity, "op_launch0_click");

		AppUtils.openLink(activity, url);
	}
}
