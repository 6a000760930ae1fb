/*
 * Timer task that dismisses its dialog, ignoring any exception the dismissal throws.
 */
package app.ads;

import java.util.TimerTask;

class AutoDismissTask extends TimerTask {
	final SplashDialog dialog;

	AutoDismissTask(SplashDialog dialog) {
		this.dialog = dialog;
	}

	public void run()  {
		try {
			dialog.dismiss();
		}
		catch(Exception e) {
		}
	}

}
