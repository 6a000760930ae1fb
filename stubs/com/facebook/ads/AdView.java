// Stand-in for the Facebook Audience Network banner view (com.facebook.ads.AdView): a placeholder of
// its size that loads when it has a placement id.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads.AdError;

public class AdView extends TextView implements Ad {
	private final String placementId;
	private AdListener listener;

	public AdView(Context context, String placementId, AdSize size) {
		super(context);
		this.placementId = placementId;
		setText("Facebook");
		setBackgroundColor(Color.LTGRAY);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				(int) (size.height * getResources().getDisplayMetrics().density)));
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/** Error 1001 (no fill) without a placement id. */
	public void loadAd() {
		// The listener is called before loadAd returns; the Audience Network loads over the
		// network and calls back later.
		if (TextUtils.isEmpty(placementId)) {
			listener.onError(this, new AdError("no placement id", 1001));
		} else {
			listener.onAdLoaded(this);
		}
	}

	public void destroy() {
	}
}
