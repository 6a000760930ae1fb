package app.ads;

import android.app.Activity;

import com.ironsource.mobilcore.AdUnitEventListener;

final class ActivityEventListener implements AdUnitEventListener {
    final Activity activity;

    ActivityEventListener(Activity activity) {
        this.activity = activity;
    }
}
