/*
 * Runs on the thread whose Looper it was created on and receives the messages ImageDownloadTask
 * sends. A missing result, or a null bitmap from a failed decode, is ignored; otherwise the bitmap
 * is shown and cached in memory under img- plus the key's hash.
 */
package app.ads;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.evnetia.star.ads.dialog.widget.AsyncImageView;

public class ImageLoadHandler extends Handler {

    final AsyncImageView imageView;

    public ImageLoadHandler(AsyncImageView imageView) {
        super();
        this.imageView = imageView;
    }

    @Override
    public void handleMessage(Message message) {
        ImageLoadResult result = (ImageLoadResult)message.obj;
        if (result != null) {
            Bitmap bitmap = result.bitmap;
            if (bitmap != null) {
                this.imageView.setImageBitmap(bitmap, result.cacheKey);
                AppUtils.putBitmap("img-" + result.cacheKey.hashCode(), bitmap);
            }
        }
    }
}
