/*
 * Serves four answers from a local TestServer and expects SUCCESS only from the path whose JSON
 * body has status ok. Another status, plain text, a missing path and, at the end, a stopped server
 * are all expected to give FAIL. The callback form is polled with await until the callback has
 * stored its result.
 */
package u.aly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import app.ads.TestServer;

@RunWith(RobolectricTestRunner.class)
public class RequestClientTest {

	@Test
	public void answersSuccessOnlyForStatusOkAndCallsBackAsync() throws Exception {
		TestServer server = new TestServer();
		server.files.put("/ok", "{\"status\":\"ok\"}".getBytes(StandardCharsets.UTF_8));
		server.files.put("/no", "{\"status\":\"error\"}".getBytes(StandardCharsets.UTF_8));
		server.files.put("/text", "ok".getBytes(StandardCharsets.UTF_8));
		al client = new al();
		JSONObject body = new JSONObject().put("event", "start");

		assertEquals(an.a.SUCCESS, client.a(new am(server.url() + "ok", body)));
		assertEquals(an.a.FAIL, client.a(new am(server.url() + "no", body)));
		assertEquals(an.a.FAIL, client.a(new am(server.url() + "text", body)));
		assertEquals(an.a.FAIL, client.a(new am(server.url() + "missing", body)));

		// A one-element array lets the lambda store its result, since captured locals must be
		// effectively final.
		an.a[] result = new an.a[1];
		client.a(new am(server.url() + "ok", body), r -> result[0] = r);
		assertTrue(TestServer.await(() -> result[0] != null));
		assertEquals(an.a.SUCCESS, result[0]);

		server.stop();
		assertEquals(an.a.FAIL, client.a(new am(server.url() + "ok", body)));
	}
}
