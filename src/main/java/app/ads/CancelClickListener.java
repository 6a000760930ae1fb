/*
 * Button handler that only dismisses the dialog it belongs to.
 */
package app.ads;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
