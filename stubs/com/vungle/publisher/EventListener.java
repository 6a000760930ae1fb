// Stand-in for the Vungle SDK's event listener (com.vungle.publisher.EventListener).
package com.vungle.publisher;

public interface EventListener {
	void onAdPlayableChanged(boolean isAdPlayable);

	void onCachedAdAvailable();

	void onAdStart();

	void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis);

	void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked);

	void onAdEnd();
}
