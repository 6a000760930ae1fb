/*
 * ImageView that looks up its image through AppUtils.loadImage. On a miss it starts a thread
 * running ImageDownloadTask, whose result comes back through an ImageLoadHandler message bound to
 * this view.
 */
package com.evnetia.star.ads.dialog.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.evnetia.star.GameApplication;

import app.ads.AppUtils;
import app.ads.ImageDownloadTask;
import app.ads.ImageLoadHandler;

/**
 * An ImageView that shows an image from a URL: from the cache, else once downloaded.
 */
public class AsyncImageView extends ImageView {

	public AsyncImageView(Context context) {
		super(context);
	}

	/** Shows the cached image of url, or starts its download unless one is under way. */
	public void setImageUrl(Context context, String url) {
		// the names ImageDownloadTask writes
		int lastSlash = url.lastIndexOf('/');
		// A URL with no slash, or whose only slash is at index 0, gives an empty key.
		String key = lastSlash > 0 ? "img-" + url.substring(lastSlash + 1).hashCode() : "";
		Bitmap bitmap = AppUtils.loadImage("img-" + key.hashCode());
		if (bitmap != null)
			setImageBitmap(bitmap, key);
		else if (!GameApplication.queueMap.containsKey("img-" + url.hashCode()))
			new Thread(new ImageDownloadTask(this, new ImageLoadHandler(this).obtainMessage(), url)).start();
	}

	/** Shows bitmap, the image cached under key. */
	public void setImageBitmap(Bitmap bitmap, String key) {
		setImageBitmap(bitmap);
	}
}
