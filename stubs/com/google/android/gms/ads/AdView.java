// Stand-in for the AdMob SDK's banner view (com.google.android.gms.ads.AdView): a placeholder of
// its size that loads when it has an ad unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdView extends TextView {
	private String adUnitId;
	private AdListener listener;

	public AdView(Context context) {
		super(context);
		setText("AdMob");
		setBackgroundColor(Color.LTGRAY);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize size) {
		float density = getResources().getDisplayMetrics().density;
		setLayoutParams(new ViewGroup.LayoutParams(size.width < 0 ? size.width : (int) (size.width * density),
				(int) (size.height * density)));
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/** Error 1 (invalid request) without an ad unit id. */
	public void loadAd(AdRequest request) {
		// Calls the listener within this call, unlike AdMob, which loads over the network and
		// reports later.
		if (TextUtils.isEmpty(adUnitId)) {
			listener.onAdFailedToLoad(1);
		} else {
			listener.onAdLoaded();
		}
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
