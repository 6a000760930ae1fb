/*
 * A local HTTP server on a free localhost port, built on the JDK's HttpServer, for tests that
 * download. Its handler logs every request path in hits, drains the body, then answers 200 with
 * the bytes mapped to that exact path in files, or 404 with no body. Both collections are
 * concurrent because the server's threads write them while the test thread reads. zip builds a
 * data bundle in memory, and await polls a condition while idling the main looper.
 */
package app.ads;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** A local HTTP server for the tests: answers each path with its bytes (404 for others) and records the paths asked. */
public class TestServer {
	/** A whole 1x1 PNG. */
	public static final byte[] PNG = Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

	/**
	 * Keyed by the request path, such as "/img/whole.png"; entries may change while the server
	 * runs.
	 */
	public final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();
	public final List<String> hits = new CopyOnWriteArrayList<String>();
	private final HttpServer server;

	public TestServer() throws IOException {
		// Port 0 lets the system pick a free port, read back by url(); a backlog of 0 takes the
		// system default.
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			hits.add(path);
			exchange.getRequestBody().readAllBytes();
			byte[] body = files.get(path);
			// A length of -1 means no response body in the JDK API; otherwise the exact byte count
			// is sent.
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null)
				exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	public String url() {
		// Ends with a slash, so callers append a path without a leading one.
		return "http://localhost:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		// A delay of 0 stops at once without waiting for open exchanges.
		server.stop(0);
	}

	/** A zip holding text as data.json (the data bundle). */
	public static byte[] zip(String text) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			zip.putNextEntry(new ZipEntry("data.json"));
			zip.write(text.getBytes(StandardCharsets.UTF_8));
		}
		return bytes.toByteArray();
	}

	/** Idles the main looper until done holds; false after 20 s. */
	public static boolean await(BooleanSupplier done) throws InterruptedException {
		// done is checked before each idle, so a condition already true returns at once. Tries are
		// 10 ms apart, and the loop gives up past 20 s.
		for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean(); Thread.sleep(10)) {
			if (System.currentTimeMillis() > end)
				return false;
			shadowOf(Looper.getMainLooper()).idle();
		}
		return true;
	}
}
