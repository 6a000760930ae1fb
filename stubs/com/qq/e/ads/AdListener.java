// Stand-in for the QQ (mq) SDK's banner listener (com.qq.e.ads.AdListener).
package com.qq.e.ads;

public interface AdListener {
	void onAdReceiv();

	void onNoAd();

	void onAdExposure();

	void onBannerClosed();
}
