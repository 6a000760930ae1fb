package app.ads;

import android.view.View;

/**
 * Forwards a click to the dialog's more listener, and does nothing while that listener is null.
 */
class MoreClickListener implements View.OnClickListener {

    MoreClickListener(ExitDialog exitdialog) {
        dialog = exitdialog;
    }

    @Override
    public void onClick(View view) {
        if(dialog.moreListener != null)
            dialog.moreListener.onMoreClick();
    }

    final ExitDialog dialog;
}
