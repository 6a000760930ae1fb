// Stand-in for the Vungle SDK (com.vungle.publisher.VunglePub): an ad is playable after an init with
// an app id; playing runs it to the end at once and uses it up.
package com.vungle.publisher;

import android.content.Context;
import android.text.TextUtils;

public final class VunglePub {
	private static final VunglePub instance = new VunglePub();
	private EventListener[] listeners = {};
	private boolean playable = false;

	public static VunglePub getInstance() {
		return instance;
	}

	public void init(Context context, String appId) {
		playable = !TextUtils.isEmpty(appId);
		for (EventListener listener : listeners) {
			listener.onAdPlayableChanged(playable);
			if (playable) {
				listener.onCachedAdAvailable();
			}
		}
	}

	public void setEventListeners(EventListener... listeners) {
		this.listeners = listeners;
	}

	public boolean isAdPlayable() {
		return playable;
	}

	/**
	 * Starts and ends the ad within the call, whereas Vungle plays the video and reports its end
	 * afterwards.
	 */
	public void playAd() {
		if (!playable) {
			return;
		}
		playable = false;
		for (EventListener listener : listeners) {
			listener.onAdStart();
			listener.onAdEnd(true, false);
			listener.onAdPlayableChanged(false);
		}
	}

	// The activity lifecycle hooks: nothing to do for the stand-in.
	public void onResume() {
	}

	public void onPause() {
	}
}
