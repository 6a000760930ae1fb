/*
 * Checks that AsyncImageView downloads an image from a local TestServer and shows it. A second
 * view for the same URL must get the very same Bitmap without a second request. The second view's
 * drawable is checked right after setImageUrl, with the server already stopped.
 */
package com.evnetia.star.ads.dialog.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

import app.ads.TestServer;

@RunWith(RobolectricTestRunner.class)
public class AsyncImageViewTest {

	@Test
	public void downloadsAndShowsTheImageThenServesItFromTheCache() throws Exception {
		ShadowBitmapFactory.setAllowInvalidImageData(false); // a missing file decodes to null, as on a device
		TestServer server = new TestServer();
		server.files.put("/pics/view.png", TestServer.PNG);
		String url = server.url() + "pics/view.png";
		Context context = RuntimeEnvironment.getApplication();

		AsyncImageView first = new AsyncImageView(context);
		first.setImageUrl(context, url);
		assertTrue(TestServer.await(() -> first.getDrawable() != null));
		AsyncImageView second = new AsyncImageView(context);
		second.setImageUrl(context, url);
		server.stop();

		assertNotNull(((BitmapDrawable) first.getDrawable()).getBitmap());
		assertSame(((BitmapDrawable) first.getDrawable()).getBitmap(), ((BitmapDrawable) second.getDrawable()).getBitmap());
		// Only the first view's download reached the server.
		assertEquals(1, server.hits.size());
	}
}
