/*
 * Click handler for ExitDialog's more action; it reads dialog.moreListener at each click, so a
 * listener set after construction is still used.
 */
package app.ads;

import android.view.View;

/**
 * Forwards a click to the dialog's more listener, and does nothing while that listener is null.
 */
class MoreActionListener implements View.OnClickListener {

    MoreActionListener(ExitDialog exitdialog) {
        dialog = exitdialog;
    }

    @Override
    public void onClick(View view) {
        if(dialog.moreListener != null)
            dialog.moreListener.onMoreClick();
    }

    final ExitDialog dialog;
}
