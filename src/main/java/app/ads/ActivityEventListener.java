/*
 * Chooses among weighted mirror servers read from a remote config parameter and downloads a file
 * through them, moving on to other servers when an attempt fails. The private constructor parses
 * the config once into servers, and getInstance hands out the single shared instance. downloadFile
 * copies that list. On each attempt it asks pickServerUrl for a URL built from a weighted random
 * server and the default URL's file name, then streams the response to a file. After a failed
 * attempt it calls removeMatchingServer so that server is not picked again. An image download is
 * renamed into place only after its length and edge-byte check pass.
 */
package app.ads;

import android.app.Activity;

import com.ironsource.mobilcore.AdUnitEventListener;
import com.ironsource.mobilcore.MobileCore;

/**
 * Shows the MobileCore stickee on the held activity as soon as the STICKEEZ ad unit reports that
 * it is ready; every other unit and event type is ignored.
 */
final class ActivityEventListener implements AdUnitEventListener {
    final Activity activity;

    ActivityEventListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdUnitEvent(MobileCore.AD_UNITS adUnit, EVENT_TYPE eventType) {
        if (adUnit == MobileCore.AD_UNITS.STICKEEZ && eventType == EVENT_TYPE.AD_UNIT_READY) {
            MobileCore.showStickee(activity);
        }
    }
}
