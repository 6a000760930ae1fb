package app.ads;

import android.view.View;

/**
 * Handles a tap on a single-app promo row: it notifies the banner's listener, then opens the app's
 * link.
 */
class SingleAdClickListener implements View.OnClickListener {
	final PromoBanner ad;
	final AppInfo appInfo;

	SingleAdClickListener(PromoBanner ad, AppInfo appInfo) {
		this.ad = ad;
		this.appInfo = appInfo;
	}

	@Override
	public void onClick(View v) {
		// onDismissScreen is sent before the link opens, and only when the banner has a listener.
		if (ad.adListener != null) {
			ad.adListener.onDismissScreen(ad);
		}

		AppUtils.openLink(ad.activity, appInfo.url);
	}
}
