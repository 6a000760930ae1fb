/*
 * Creates each banner that the configured banner weight list names but that does not exist yet. It
 * scans the list once for the names "mq", "inmobi", "facebook" and "admob", then initializes the
 * banner for each name found through AdController on the held activity.
 */
package app.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.evnetia.star.BaseApplication;

import java.util.List;

final class BannerAdCheckRunnable implements Runnable {
    final Activity activity;

    BannerAdCheckRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<AdWeight> bannerAdList = BaseApplication.getInstance().getBannerAdList();
        boolean hasAdmob = false;
        boolean hasFacebook = false;
        boolean hasInmobi = false;
        boolean hasMQ = false;
        // A null list and null entries are skipped. Repeated names only set the same flag again,
        // so each banner is initialized at most once per run.
        if (bannerAdList != null) {
            for (AdWeight ad : bannerAdList) {
                if (ad != null) {
                    if ("mq".equals(ad.name)) {
                        hasMQ = true;
                    }
                    if ("inmobi".equals(ad.name)) {
                        hasInmobi = true;
                    }
                    if ("facebook".equals(ad.name)) {
                        hasFacebook = true;
                    }
                    if ("admob".equals(ad.name)) {
                        hasAdmob = true;
                    }
                }
            }
        }
        // Each init needs the name in the list, no existing banner object and a non-empty id in
        // AdConfig; InMobi is gated on its app id rather than a banner id. Once all banners exist,
        // another run creates nothing.
        if (hasAdmob && AdController.admobBanner == null && !TextUtils.isEmpty(AdConfig.admobBannerId)) {
            AdController.initAdmobBanner(activity);
        }
        if (hasFacebook && AdController.facebookBanner == null && !TextUtils.isEmpty(AdConfig.facebookBannerId)) {
            AdController.initFacebookBanner(activity);
        }
        if (hasInmobi && AdController.inmobiBanner == null && !TextUtils.isEmpty(AdConfig.inmobiAppId)) {
            AdController.initInmobiBanner(activity);
        }
        if (hasMQ && AdController.mqBanner == null && !TextUtils.isEmpty(AdConfig.mqPosId)) {
            AdController.initMqBanner(activity);
        }
    }
}
