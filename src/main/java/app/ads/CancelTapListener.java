/*
 * Click handler that forwards a tap to the ExitDialog's cancel listener if one is set; otherwise
 * nothing happens.
 */
package app.ads;

import android.view.View;

class CancelTapListener implements View.OnClickListener {

    CancelTapListener(ExitDialog exitdialog) {
        dialog = exitdialog;
    }

    @Override
    public void onClick(View view) {
        if(dialog.cancelListener != null)
            dialog.cancelListener.onCancelEvent();
    }

    final ExitDialog dialog;
}
