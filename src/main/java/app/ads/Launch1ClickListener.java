/*
 * Click handler for the framed and featured layouts' photo and get button. It logs
 * op_launch1_click, then opens the stored URL, leaving the dialog open.
 */
package app.ads;

import android.content.Context;
import android.view.View;

class Launch1ClickListener implements View.OnClickListener {
	final SplashDialog dialog;
	final Context context;
	final String url;

	Launch1ClickListener(SplashDialog dialog, Context context, String url) {
		this.dialog = dialog;
		this.context = context;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		AppUtils.trackEvent(context, "op_launch1_click");
		AppUtils.openLink(context, url);
	}
}
