package app.ads;

import com.facebook.ads.AdListener;

/**
 * 페이스북광고 리스너 처리
 */
class FacebookListener implements AdListener {

    /**
     * Holds the banner it was created for, one per setAdListener call.
     */
    final FacebookBanner banner;

    FacebookListener(FacebookBanner banner) {
        this.banner = banner;
    }
}
