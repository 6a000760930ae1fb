/*
 * Wraps SDK.showFullScreen for one activity, which SdkBridge.showFullScreen runs under its
 * catch-all.
 */
package app.ads;

import android.app.Activity;

import com.evnetia.star.SDK;

final class ShowFullScreenAdAction implements SdkAction {

    ShowFullScreenAdAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SDK.showFullScreen(activity);
    }

    final Activity activity;
}
