/*
 * Wraps SDK.showGameAd and passes optColor through unchanged, for SdkBridge.showGameAd to run
 * under its catch-all.
 */
package app.ads;

import android.app.Activity;

import com.evnetia.star.SDK;

final class ShowGameAdAction implements SdkAction {

    ShowGameAdAction(Activity activity, int optColor) {
        this.activity = activity;
        this.optColor = optColor;
    }

    @Override
    public void run() {
        SDK.showGameAd(activity, optColor);
    }

    final Activity activity;
    final int optColor;
}
