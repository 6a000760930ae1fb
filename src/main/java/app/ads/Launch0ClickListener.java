/*
 * Click handler for the full-image splash layout. It logs the op_launch0_click event, then opens
 * the stored URL through AppUtils, leaving the dialog open.
 */
package app.ads;

import android.content.Context;
import android.view.View;

class Launch0ClickListener implements View.OnClickListener {
	final SplashDialog dialog;
	final Context context;
	final String url;

	Launch0ClickListener(SplashDialog dialog, Context context, String url) {
		this.dialog = dialog;
		this.context = context;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		AppUtils.trackEvent(context, "op_launch0_click");
		AppUtils.openLink(context, url);
	}
}
