/*
 * Checks that GameApplication.onCreate fetches the zipped bundle named by data_url from a local
 * TestServer and keeps the categories in JSON order. It also checks that each package is listed
 * once, however many categories hold it, and that every icon is written into BITMAPCACHE. The
 * @After step empties the parameters so that a later test's application starts without a data_url.
 */
package com.evnetia.star;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.stream.Collectors;

import app.ads.TestServer;
import app.ads.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class GameApplicationTest {

	@After
	public void clearParams() throws Exception {
		TestSupport.params(); // no data_url left for the next test's application
	}

	@Test
	public void dataLoadKeepsTheCategoryOrderAndCachesTheImages() throws Exception {
		TestSupport.reset();
		TestServer server = new TestServer();
		String icon = server.url() + "pics/";
		String a = "{\"packageName\":\"p.a\",\"iconUrl\":\"" + icon + "ga.png\"}";
		String b = "{\"packageName\":\"p.b\",\"iconUrl\":\"" + icon + "gb.png\"}";
		// Zeta comes before Alpha, and p.a sits in both, so the assertions prove that the
		// categories are not sorted and that packages are not repeated.
		server.files.put("/en/bundle.zip", TestServer.zip("{\"apps\":{\"Zeta\":[" + a + "],\"Alpha\":[" + a + "," + b + "]}}"));
		server.files.put("/img/ga.png", TestServer.PNG);
		server.files.put("/img/gb.png", TestServer.PNG);
		TestSupport.params("data_url=" + server.url() + "en/bundle.zip", "server_ctrl={" + server.url() + ",1}");
		GameApplication app = (GameApplication) RuntimeEnvironment.getApplication();
		// The expected cache names are img- plus the String hashCode of the icon's file name
		// alone, not of its full URL.
		File ga = new File(GameApplication.BITMAPCACHE, "img-" + "ga.png".hashCode());
		File gb = new File(GameApplication.BITMAPCACHE, "img-" + "gb.png".hashCode());

		app.onCreate();
		// Loading runs in the background, so the test polls with await until both files exist. The
		// server is stopped only after that.
		assertTrue(TestServer.await(() -> ga.exists() && gb.exists()));
		server.stop();

		assertEquals(Arrays.asList("Zeta", "Alpha"), app.getAppCategoryList());
		assertEquals(Arrays.asList("p.a", "p.b"),
				app.getDistinctAppDataList().stream().map(i -> i.packageName).collect(Collectors.toList()));
		assertArrayEquals(TestServer.PNG, Files.readAllBytes(ga.toPath()));
		assertArrayEquals(TestServer.PNG, Files.readAllBytes(gb.toPath()));
	}
}
