/*
 * Singleton wrapper of VunglePub. start registers the listeners before init, so a listener set
 * earlier is in place from the first event.
 */
package app.ads;

import android.app.Activity;

import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

/**
 * Vungle video ads. The game's reward listener is kept and, where it is a Vungle EventListener,
 * registered beside VungleEventListener.
 */
public class VungleVideoAd {

	private static final VungleVideoAd instance = new VungleVideoAd();

	private final VunglePub vunglePub = VunglePub.getInstance();
	private final EventListener eventListener = new VungleEventListener();
	private SdkMarker listener = null;

	public static VungleVideoAd getInstance() {
		return instance;
	}

	public void start(Activity activity) {
		setListener(listener);
		vunglePub.init(activity, AdConfig.vungleAppId);
	}

	public boolean isReady() {
		return vunglePub.isAdPlayable();
	}

	public void play() {
		vunglePub.playAd();
	}

	public void setListener(SdkMarker listener) {
		this.listener = listener;
		if (listener instanceof EventListener) {
			// Each call replaces the whole listener set, so VungleEventListener is always passed
			// along with the game's listener.
			vunglePub.setEventListeners(eventListener, (EventListener) listener);
		} else {
			// A null listener, or one that is not an EventListener, leaves VungleEventListener as
			// the only listener.
			vunglePub.setEventListeners(eventListener);
		}
	}
}
