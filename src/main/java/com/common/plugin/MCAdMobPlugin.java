/*
 * Bridges MobileCore interstitials into AdMob mediation. The static init starts MobileCore with
 * two ad units. requestInterstitialAd stores the activity and listener, registers this object for
 * MobileCore ad-unit events, and either reports a ready interstitial at once or refreshes offers
 * and waits for onAdUnitEvent. showInterstitial relies on the activity and listener stored by an
 * earlier request.
 */
package com.common.plugin;

import android.app.Activity;
import android.content.Context;

import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.ironsource.mobilcore.AdUnitEventListener;
import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;
import com.ironsource.mobilcore.MobileCore.AD_UNITS;
import com.ironsource.mobilcore.MobileCore.LOG_TYPE;

import app.ads.AdLogger;

public class MCAdMobPlugin implements CustomEventInterstitial,
		AdUnitEventListener {

	/**
	 * Set by requestInterstitialAd; the event and show callbacks call it afterwards.
	 */
	CustomEventInterstitialListener mAdMobListener;
	private Activity mActivity;

	public MCAdMobPlugin() {
	}

	public static void init(Context context, String devhash,
			LOG_TYPE logLevel, AD_UNITS extraAds, AD_UNITS numOfAds) {
		try {
			// Any exception from MobileCore.init is only logged, so callers never see init
			// failures.
			MobileCore.init(context, devhash, logLevel, new AD_UNITS[] {
					extraAds, numOfAds });
		} catch (Exception e) {
			AdLogger.log("MobileCore.init error",
					"MCAdMobPlugin.init");
		}

	}

	public void destroy() {
	}

	@Override
	public void onAdUnitEvent(AD_UNITS adUnit, EVENT_TYPE eventType) {
		// Report the interstitial as loaded once MobileCore has it ready
		if (adUnit == AD_UNITS.INTERSTITIAL && eventType == EVENT_TYPE.AD_UNIT_READY) {
			mAdMobListener.onReceivedAd();
		}
	}

	@Override
	public void requestInterstitialAd(
			CustomEventInterstitialListener interstitialListener,
			final Activity activity, String label, String serverParameter,
			MediationAdRequest mediationAdRequest, Object extras) {
		mActivity = activity;
		mAdMobListener = interstitialListener;

		// Registered before the readiness check, so a ready event after refreshOffers arrives in
		// onAdUnitEvent.
		MobileCore.setAdUnitEventListener(this);

		// If an interstitial is already cached, success is reported now; otherwise refreshOffers
		// runs and success waits for the ready event.
		if (!MobileCore.isInterstitialReady())
			MobileCore.refreshOffers();
		else
			mAdMobListener.onReceivedAd();
	}

	@Override
	public void showInterstitial() {
		try {
			// Presentation is reported before the show call; dismissal comes later through
			// onConfirmation.
			mAdMobListener.onPresentScreen();
			MobileCore.showInterstitial(mActivity, new CallbackResponse() {

				@Override
				public void onConfirmation(TYPE type) {
					mAdMobListener.onDismissScreen();
				}
			});
		} catch (Exception e) {
			// An exception while showing is reported to AdMob as a failed ad.
			mAdMobListener.onFailedToReceiveAd();
		}

	}
}
