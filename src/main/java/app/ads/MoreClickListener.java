package app.ads;

import android.view.View;

/**
 * Opens the AdController dialog from the "more" button of a grid promo banner.
 */
class MoreClickListener implements View.OnClickListener {
	final PromoBanner ad;

	MoreClickListener(PromoBanner ad) {
		this.ad = ad;
	}

	@Override
	public void onClick(View v) {
		AdController.showDialog(ad.activity);
	}
}
