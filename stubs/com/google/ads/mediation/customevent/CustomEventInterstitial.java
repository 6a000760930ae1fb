// Stand-in for the AdMob mediation custom event interstitial (com.google.ads.mediation.customevent.CustomEventInterstitial).
package com.google.ads.mediation.customevent;

import android.app.Activity;

import com.google.ads.mediation.MediationAdRequest;

public interface CustomEventInterstitial {
	void requestInterstitialAd(CustomEventInterstitialListener listener, Activity activity, String label,
			String serverParameter, MediationAdRequest request, Object extras);

	void showInterstitial();
}
