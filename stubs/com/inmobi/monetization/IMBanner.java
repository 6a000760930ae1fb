// Stand-in for the InMobi SDK's banner view (com.inmobi.monetization.IMBanner): a placeholder (the
// caller sizes it) that loads when it has an app id.
package com.inmobi.monetization;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

public class IMBanner extends TextView {
	private final String appId;
	private IMBannerListener listener;

	public IMBanner(Activity activity, String appId, int slotSize) {
		super(activity);
		this.appId = appId;
		setText("InMobi");
		setBackgroundColor(Color.LTGRAY);
	}

	/** The stand-in loads on request only. */
	public void setRefreshInterval(int seconds) {
	}

	public void setIMBannerListener(IMBannerListener listener) {
		this.listener = listener;
	}

	/** Error 1 (invalid request) without an app id. */
	public void loadBanner() {
		// Answers within the call, whereas InMobi reports the outcome later, after a network
		// request.
		if (TextUtils.isEmpty(appId)) {
			listener.onBannerRequestFailed(this, 1);
		} else {
			listener.onBannerRequestSucceeded(this);
		}
	}
}
