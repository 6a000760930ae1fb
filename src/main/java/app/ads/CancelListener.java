/*
 * Clears AdController.exitDialogShown when the user cancels the exit dialog, so the flag no longer
 * reports the dialog as shown.
 */
package app.ads;

import com.evnetia.star.ads.dialog.listener.OnNoListener;

final class CancelListener implements OnNoListener {
    CancelListener() {
    }

    @Override
    public void onCancelEvent() {
        AdController.exitDialogShown = false;
    }
}
