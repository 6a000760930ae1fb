/*
 * Click handler bound to one SplashDialog; moreListener is read at click time and may be null.
 */
package app.ads;

import android.view.View;

/**
 * SplashDialog's more button: tells the dialog's more listener, then closes the dialog.
 */
class MoreButtonClickListener implements View.OnClickListener {
	final SplashDialog dialog;

	MoreButtonClickListener(SplashDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.moreListener != null)
			dialog.moreListener.onMoreClick();
		// Dismissal happens on every click, even when no more listener is set.
		dialog.dismiss();
	}
}
