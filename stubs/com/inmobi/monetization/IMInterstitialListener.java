// Stand-in for the InMobi SDK's interstitial listener (com.inmobi.monetization.IMInterstitialListener).
package com.inmobi.monetization;

public interface IMInterstitialListener {
	void onInterstitialLoaded(IMInterstitial interstitial);

	void onInterstitialFailed(IMInterstitial interstitial, int errorCode);

	void onShowInterstitialScreen(IMInterstitial interstitial);

	void onDismissInterstitialScreen(IMInterstitial interstitial);
}
