/*
 * Runs AdServerManager.downloadFile against three local TestServers, weighted in server_ctrl so
 * that the two failing ones are tried first. A download must ask each server in turn for the same
 * /img path until one answers. A whole PNG must be kept at the target. A truncated PNG must make
 * the call return false and leave no file starting with the target's name.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdServerManagerTest {

	@Test
	public void keepsWholeImagesRejectsCutOnesAndFallsBackToTheOtherServer() throws Exception {
		TestSupport.reset();
		TestServer failing = new TestServer();
		TestServer failing2 = new TestServer();
		TestServer good = new TestServer();
		good.files.put("/img/whole.png", TestServer.PNG);
		good.files.put("/img/cut.png", Arrays.copyOf(TestServer.PNG, TestServer.PNG.length - 4));
		// the failing servers are picked first, heaviest first, all but about once in 1e6
		TestSupport.params("server_ctrl={" + failing.url() + ",2000000000}{" + failing2.url() + ",2000000}{"
				+ good.url() + ",1}");
		File dir = RuntimeEnvironment.getApplication().getFilesDir();
		AdServerManager manager = AdServerManager.getInstance();

		// Only the file name of the URL is kept: each server is asked for /img/ plus that name,
		// which is why the failing servers log /img/whole.png.
		assertTrue(manager.downloadFile(failing.url() + "x/whole.png", dir + "/whole"));
		assertTrue(failing.hits.contains("/img/whole.png"));
		assertTrue(failing2.hits.contains("/img/whole.png"));
		assertArrayEquals(TestServer.PNG, Files.readAllBytes(new File(dir, "whole").toPath()));

		assertFalse(manager.downloadFile(failing.url() + "x/cut.png", dir + "/cut"));
		// No partial or temporary file whose name starts with "cut" may remain.
		assertEquals(0, dir.list((d, name) -> name.startsWith("cut")).length);
		failing.stop();
		failing2.stop();
		good.stop();
	}
}
