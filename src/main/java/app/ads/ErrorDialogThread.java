/*
 * Shows a "Warning" alert on its own thread, built on the host's activity, with the given message
 * appended to fixed text. Its OK button gets an ExitDialogListener holding this thread.
 */
package app.ads;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

class ErrorDialogThread extends Thread {
	final CrashHandler host;
	final String message;

	ErrorDialogThread(CrashHandler host, String message) {
		this.host = host;
		this.message = message;
	}

	public void run() {
		// prepare gives this thread the looper that the dialog needs. loop below then blocks and
		// keeps the dialog's events running on this thread.
		Looper.prepare();

		AlertDialog.Builder builder = new AlertDialog.Builder(host.activity);
		builder.setTitle("Warning");
		LinearLayout layout = new LinearLayout(host.activity);
		layout.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		builder.setView(layout);
		builder.setMessage("We find an error when our game runs on your device. \n"
				+ "We will solve it ASAP.\n"
				+ "Plz try upgrading our game later.\n"
				+ message);
		builder.setPositiveButton("OK",
				new ExitDialogListener(this));
		AlertDialog dialog = builder.create();
		dialog.show();

		Looper.loop();
	};
}
