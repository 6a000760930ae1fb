/*
 * Wraps SDK.onStart for one activity so that SdkBridge.start can run it and swallow any failure.
 */
package app.ads;

import android.app.Activity;

import com.evnetia.star.SDK;

final class StartAction implements SdkAction {

    StartAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SDK.onStart(activity);
    }

    final Activity activity;
}
