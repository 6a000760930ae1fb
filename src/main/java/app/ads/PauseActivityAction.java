/*
 * Wraps SDK.onPause for SdkBridge.pauseSdk; it makes the same call as PauseAction through a second
 * entry point.
 */
package app.ads;

import android.app.Activity;

import com.evnetia.star.SDK;

final class PauseActivityAction implements SdkAction {

    PauseActivityAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SDK.onPause(activity);
    }

    final Activity activity;
}
