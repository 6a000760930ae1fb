/*
 * Adapts an InmobiBanner into an AdMob mediation custom banner: each request builds a new banner,
 * links its load, failure and dismiss callbacks to the mediation listener, then starts loading.
 * Label, server parameter, size, request and extras are not used.
 */
package com.common.event;

import android.app.Activity;

import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventBanner;
import com.google.ads.mediation.customevent.CustomEventBannerListener;

import app.ads.AdBanner;
import app.ads.AdBannerListener;
import app.ads.AdError;
import app.ads.AdLogger;
import app.ads.InmobiBanner;

public class ImBanner implements CustomEventBanner {

	/**
	 * The banner is only a local of requestBannerAd, so there is nothing held here to release.
	 */
	@Override
	public void destroy() {
	}

	@Override
	public void requestBannerAd(final CustomEventBannerListener listener,
			Activity activity, String label, String serverParameter,
			com.google.ads.AdSize adSize, MediationAdRequest mediationAdRequest,
			Object extras) {
		AdLogger.log("Admob IM_Request", "Banner");
		final InmobiBanner banner = new InmobiBanner(activity);
		// Forward the banner's callbacks to the AdMob mediation listener
		banner.setAdListener(new AdBannerListener() {

			@Override
			public void onReceiveAd(AdBanner adBanner) {
				// Hands over the banner built in this request, not the callback's adBanner
				// argument.
				listener.onReceivedAd(banner);
				AdLogger.log("Admob IM Received", "Banner");
			}

			@Override
			public void onFailedToReceiveAd(AdBanner adBanner,
					AdError adError) {
				listener.onFailedToReceiveAd();
				AdLogger.log("Admob IM Receive Failed", "Banner");
			}

			@Override
			public void onDismissScreen(AdBanner adBanner) {
				listener.onDismissScreen();
				AdLogger.log("Admob In close", "Banner");
			}
		});

		// Called only after the listener is attached, so an early result still reaches AdMob.
		banner.loadAd();
	}

}
