/*
 * Click listener that dismisses its dialog at once, with no exit animation.
 */
package app.ads;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final SplashDialog dialog;

	CloseClickListener(SplashDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
