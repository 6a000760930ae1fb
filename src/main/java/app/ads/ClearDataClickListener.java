/*
 * Dialog button handler that dismisses the dialog and records through GameEnvHandler that the user
 * confirmed clearing game data.
 */
package app.ads;

import android.content.DialogInterface;

import com.valroren.buzzle.MainActivity;
import com.valroren.core.GameEnvHandler;

public class ClearDataClickListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	public ClearDataClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Dismissing comes first, so the dialog is closed before the game reacts to the result
		// flag.
		dialog.dismiss();
		GameEnvHandler.setClearGameDataResult(true);
	}
}
