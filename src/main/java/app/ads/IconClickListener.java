/*
 * Opens the clicked promo icon's app link in the banner's activity.
 */
package app.ads;

import android.view.View;

class IconClickListener implements View.OnClickListener {
	final PromoBanner ad;
	final AppInfo appInfo;

	IconClickListener(PromoBanner ad, AppInfo appInfo) {
		this.ad = ad;
		this.appInfo = appInfo;
	}

	@Override
	public void onClick(View v) {
		AppUtils.openLink(ad.activity, appInfo.url);
	}
}
