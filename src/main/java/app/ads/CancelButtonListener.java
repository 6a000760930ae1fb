/*
 * Click handler that passes a tap on to the ExitDialog's cancel listener, and ignores it when no
 * listener is set.
 */
package app.ads;

import android.view.View;

class CancelButtonListener implements View.OnClickListener {

    CancelButtonListener(ExitDialog exitdialog) {
        dialog = exitdialog;
    }

    @Override
    public void onClick(View view) {
        if(dialog.cancelListener != null)
            dialog.cancelListener.onCancelEvent();
    }

    final ExitDialog dialog;
}
