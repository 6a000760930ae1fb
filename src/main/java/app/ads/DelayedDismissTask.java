/*
 * Timer task, scheduled 700 ms ahead by scheduleQuickDismiss, that dismisses its dialog and
 * ignores any exceptions.
 */
package app.ads;

import java.util.TimerTask;

class DelayedDismissTask extends TimerTask {
	final SplashDialog dialog;

	DelayedDismissTask(SplashDialog dialog) {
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
