/*
 * Downloads an image, writes it to a file in the bitmap cache directory, decodes that file and
 * sends the Message to its target handler. While it runs, the URL is flagged in
 * GameApplication.queueMap under img- plus the URL's hash. The message is sent whether or not the
 * download worked; only a success puts an ImageLoadResult in its obj for ImageLoadHandler.
 */
package app.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;

import com.evnetia.star.GameApplication;
import com.evnetia.star.ads.dialog.widget.AsyncImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageDownloadTask implements Runnable {

    final AsyncImageView imageView;

    private Message message;

    private String url;

    public ImageDownloadTask(AsyncImageView imageView, Message message, String url) {
        this.imageView = imageView;
        this.message = message;
        this.url = url;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        FileOutputStream fos = null;
        String cacheKey = "";
        Bitmap bitmap;
        try {
            GameApplication.queueMap.put("img-" + this.url.hashCode(), true);
            conn = (HttpURLConnection)new URL(this.url).openConnection();
            InputStream is = conn.getInputStream();
            // Save to the bitmap cache
            int lastSlash = this.url.lastIndexOf('/');
            // The key comes from the last path segment alone, so URLs that end in the same name
            // share one cache file; when there is no slash past index 0 the key stays empty.
            if (lastSlash > 0) {
                cacheKey = "img-" + this.url.substring(lastSlash + 1).hashCode();
            } // else empty key
            // Named img- plus the key's hash, the same name ImageLoadHandler uses for the
            // in-memory copy.
            fos = new FileOutputStream(GameApplication.BITMAPCACHE + File.separator + "img-" + cacheKey.hashCode());
            byte[] b = new byte[1024];
            int count;
            while ( (count = is.read( b ) ) != -1) {
                fos.write( b, 0, count );
            }
            fos.flush();
            fos.close();
            is.close();
            try {
                bitmap = BitmapFactory.decodeFile(GameApplication.BITMAPCACHE + File.separator + "img-" + cacheKey.hashCode());
                ImageLoadResult result = new ImageLoadResult(imageView);
                result.bitmap = bitmap;
                result.cacheKey = cacheKey;
                message.obj = result;
            } catch (Exception nofile) {}
        } catch (Exception ex) {
        } finally {
            try {
                if (fos != null)
                    fos.close();
            } catch (Exception e) {}
            if (conn != null) {
                conn.disconnect();
            }
            // Requires a message with a target; sending from finally means the handler always
            // hears back.
            message.getTarget().sendMessage(message);
            GameApplication.queueMap.remove("img-" + this.url.hashCode());
        }
    }
}
