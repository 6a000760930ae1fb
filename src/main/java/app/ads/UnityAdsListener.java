/*
 * Receives Unity Ads lifecycle callbacks; each one is empty, so showing, hiding, fetching and
 * video events cause no action here.
 */
package app.ads;

import android.app.Activity;

import com.unity3d.ads.android.IUnityAdsListener;

/**
 * 유니티 광고 리스너 처리
 */
public class UnityAdsListener implements IUnityAdsListener {
    private Activity activity;

    public UnityAdsListener(Activity activity) {
        this.activity = activity;
    }

    /* IUnityAdsListener implementation */
    @Override
    public void onHide() {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onVideoStarted() {
    }

    /**
     * Neither the placement id nor whether the video finished is acted on.
     */
    @Override
    public void onVideoCompleted(String placementId, boolean finishedVideo) {
    }

    @Override
    public void onFetchCompleted() {
    }

    @Override
    public void onFetchFailed() {
    }
}
