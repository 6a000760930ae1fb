/*
 * Click handler that forwards a tap to the ExitDialog's more listener if one is set; otherwise
 * nothing happens.
 */
package app.ads;

import android.view.View;

class MoreButtonListener implements View.OnClickListener {

    MoreButtonListener(ExitDialog exitdialog) {
        dialog = exitdialog;
    }

    @Override
    public void onClick(View view) {
        if(dialog.moreListener != null)
            dialog.moreListener.onMoreClick();
    }

    final ExitDialog dialog;
}
