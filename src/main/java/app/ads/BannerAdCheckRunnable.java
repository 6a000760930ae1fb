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
        List<AdItem> bannerAdList = BaseApplication.getInstance().getBannerAdList();
        boolean hasAdmob = false;
        boolean hasFacebook = false;
        boolean hasInmobi = false;
        boolean hasMQ = false;
        if (bannerAdList != null) {
            for (AdItem ad : bannerAdList) {
                if (ad != null) {
                    if ("mq".equals(ad.network)) {
                        hasMQ = true;
                    }
                    if ("inmobi".equals(ad.network)) {
                        hasInmobi = true;
                    }
                    if ("facebook".equals(ad.network)) {
                        hasFacebook = true;
                    }
                    if ("admob".equals(ad.network)) {
                        hasAdmob = true;
                    }
                }
            }
        }
        if (hasAdmob && AdManager.admobBanner == null && !TextUtils.isEmpty(AdConfig.admobBannerId)) {
            AdManager.initAdmobBanner(activity);
        }
        if (hasFacebook && AdManager.facebookBanner == null && !TextUtils.isEmpty(AdConfig.facebookBannerId)) {
            AdManager.initFacebookBanner(activity);
        }
        if (hasInmobi && AdManager.inmobiBanner == null && !TextUtils.isEmpty(AdConfig.inmobiBannerId)) {
            AdManager.initInmobiBanner(activity);
        }
        if (hasMQ && AdManager.mqBanner == null && !TextUtils.isEmpty(AdConfig.mqBannerId)) {
            AdManager.initMqBanner(activity);
        }
    }
}
