/*
 * Receives Vungle playback events; every callback is empty, so ad start, end, view progress and
 * availability changes cause no action here.
 */
package app.ads;

import com.vungle.publisher.EventListener;

/**
 * 벙글비디오 광고 리스너 처리
 */
public class VungleEventListener implements EventListener {

    @Override
    public void onVideoView(boolean isCompletedView, final int watchedMillis, final int videoDurationMillis) {
    }

    @Override
    public void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked) {
    }

    @Override
    public void onAdStart() {
    }

    @Override
    public void onAdEnd() {
    }

    @Override
    public void onAdPlayableChanged(boolean isAdPlayable) {
    }

    @Override
    public void onCachedAdAvailable() {
    }
}
