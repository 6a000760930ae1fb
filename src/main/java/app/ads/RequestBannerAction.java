/*
 * Wraps a request for a banner of the given type, which SdkBridge.requestBanner runs so that an
 * SDK failure never reaches the caller.
 */
package app.ads;

import android.app.Activity;

import com.evnetia.star.SDK;
import com.evnetia.star.ads.AdBannerType;

final class RequestBannerAction implements SdkAction {

    RequestBannerAction(Activity activity, AdBannerType bannerType) {
        this.activity = activity;
        this.bannerType = bannerType;
    }

    @Override
    public void run() {
        SDK.adRequestBanner(activity, bannerType);
    }

    final Activity activity;
    final AdBannerType bannerType;
}
