/*
 * Forwards Facebook load success and errors to the banner's AdBannerListener, which it reads from
 * the banner on each event; success also sets adLoaded, and clicks are ignored.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;

/**
 * 페이스북광고 리스너 처리
 */
class FacebookListener implements AdListener {

    final FacebookBanner banner;

    FacebookListener(FacebookBanner banner) {
        this.banner = banner;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        banner.adLoaded = true;
        banner.listener.onReceiveAd(banner);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        banner.listener.onFailedToReceiveAd(banner, adError);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }
}
