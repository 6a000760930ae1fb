/*
 * Click handler that passes a tap to the ExitDialog's exit listener, and does nothing when none is
 * set.
 */
package app.ads;

import android.view.View;

class ExitActionListener implements View.OnClickListener {

    ExitActionListener(ExitDialog exitdialog) {
        dialog = exitdialog;
    }

    @Override
    public void onClick(View view) {
        if(dialog.exitListener != null)
            dialog.exitListener.onExitEvent();
    }

    final ExitDialog dialog;
}
