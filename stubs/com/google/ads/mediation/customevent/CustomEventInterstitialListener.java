// Stand-in for the AdMob mediation interstitial listener (com.google.ads.mediation.customevent.CustomEventInterstitialListener).
package com.google.ads.mediation.customevent;

public interface CustomEventInterstitialListener {
	void onReceivedAd();

	void onFailedToReceiveAd();

	void onPresentScreen();

	void onDismissScreen();
}
