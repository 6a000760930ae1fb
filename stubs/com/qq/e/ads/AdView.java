// Stand-in for the QQ (mq) SDK's banner view (com.qq.e.ads.AdView): a placeholder of its size that
// loads when it has an app id and a position id.
package com.qq.e.ads;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdView extends TextView {
	private final String appId, posId;
	private AdListener listener;

	public AdView(Activity activity, AdSize size, String appId, String posId) {
		super(activity);
		this.appId = appId;
		this.posId = posId;
		setText("MQ");
		setBackgroundColor(Color.LTGRAY);
		float density = getResources().getDisplayMetrics().density;
		setLayoutParams(new ViewGroup.LayoutParams((int) (size.width * density), (int) (size.height * density)));
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Answers within the call, whereas the QQ SDK fetches over the network and reports later.
	 */
	public void fetchAd(AdRequest request) {
		if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
			listener.onNoAd();
		} else {
			listener.onAdReceiv();
		}
	}
}
