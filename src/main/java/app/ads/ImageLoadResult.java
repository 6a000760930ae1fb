/*
 * Carries a decoded bitmap and its cache key from ImageDownloadTask to ImageLoadHandler inside
 * Message.obj.
 */
package app.ads;

import android.graphics.Bitmap;

import com.evnetia.star.ads.dialog.widget.AsyncImageView;

public class ImageLoadResult {

    Bitmap bitmap;

    String cacheKey;

    final AsyncImageView imageView;

    ImageLoadResult(AsyncImageView imageView) {
        this.imageView = imageView;
    }
}
