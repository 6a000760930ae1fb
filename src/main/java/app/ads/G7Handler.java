package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Hands G7DismissListener's messages on to the G7Ad's listener, on the main thread.
 */
class G7Handler extends Handler {
	static final int RECEIVED = 0;
	static final int FAILED = 1;
	static final int DISMISSED = 2;

	final G7Ad g7Ad;

	G7Handler(G7Ad g7Ad) {
		super(Looper.getMainLooper());
		this.g7Ad = g7Ad;
	}

	@Override
	public void handleMessage(Message msg) {
		AdBannerListener listener = g7Ad.adListener;
		if (listener == null)
			return;
		switch (msg.what) {
		case RECEIVED:
			listener.onReceiveAd(g7Ad);
			break;
		case FAILED:
			listener.onFailedToReceiveAd(g7Ad, (AdError) msg.obj);
			break;
		case DISMISSED:
			listener.onDismissScreen(g7Ad);
			break;
		}
	}
}
