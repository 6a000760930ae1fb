/*
 * Runnable that logs, then has AdController build the banner layout for the activity and banner
 * type captured at construction; any exception it throws is swallowed.
 */
package app.ads;

import android.app.Activity;

import com.evnetia.star.ads.AdBannerType;

public final class AdRequestBannerTask implements Runnable {

    final Activity activity;

    final AdBannerType adBannerType;

    public AdRequestBannerTask(Activity activity, AdBannerType adBannerType) {
        this.activity = activity;
        this.adBannerType = adBannerType;
    }

    @Override
    public void run() {
        try {
            AdLogger.log("adRequestBanner", "SDK");
            AdController.createBannerLayout(activity, adBannerType);
        } catch (Exception ignore) {
        }
    }
}
