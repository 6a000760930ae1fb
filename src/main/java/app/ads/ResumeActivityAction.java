/*
 * Wraps SDK.onResume for SdkBridge.resumeSdk; it makes the same call as ResumeAction through a
 * second entry point.
 */
package app.ads;

import android.app.Activity;

import com.evnetia.star.SDK;

final class ResumeActivityAction implements SdkAction {

    ResumeActivityAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SDK.onResume(activity);
    }

    final Activity activity;
}
