// Stand-in for the QQ (mq) SDK's interstitial listener.
package com.qq.e.ads;

public interface InterstitialAdListener {
	void onAdReceive();

	void onNoAd(int errorCode);

	void onAdExposure();

	void onAdClosed();
}
