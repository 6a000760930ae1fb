// Stand-in for the Unity Ads listener (com.unity3d.ads.android.IUnityAdsListener).
package com.unity3d.ads.android;

public interface IUnityAdsListener {
	void onFetchCompleted();

	void onFetchFailed();

	void onShow();

	void onHide();

	void onVideoStarted();

	void onVideoCompleted(String placementId, boolean finishedVideo);
}
