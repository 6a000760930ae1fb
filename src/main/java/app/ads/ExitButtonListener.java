/*
 * Click handler that forwards a tap to the ExitDialog's exit listener; when no listener is set,
 * the tap does nothing.
 */
package app.ads;

import android.view.View;

class ExitButtonListener implements View.OnClickListener {

    ExitButtonListener(ExitDialog exitdialog) {
        dialog = exitdialog;
    }

    @Override
    public void onClick(View view) {
        if(dialog.exitListener != null)
            dialog.exitListener.onExitEvent();
    }

    final ExitDialog dialog;
}
