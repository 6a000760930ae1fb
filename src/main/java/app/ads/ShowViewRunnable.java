/*
 * Makes AdController's icon layer visible. It changes a view, so it has to run on the UI thread.
 */
package app.ads;

import android.view.View;

final class ShowViewRunnable implements Runnable {
    ShowViewRunnable() {
    }

    @Override
    public void run() {
        AdController.iconLayer.setVisibility(View.VISIBLE);
    }
}
