/*
 * Close-button handler: up to KITKAT_WATCH it animates the dialog's frameLayout out and dismisses
 * 700 ms later; newer versions dismiss at once.
 */
package app.ads;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
	final SplashDialog dialog;

	ExitClickListener(SplashDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if(android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT_WATCH) {
			dialog.frameLayout.startAnimation(new ExitAnimation());
			dialog.scheduleQuickDismiss();
		}
		else {
			dialog.dismiss();
		}
	}
}
