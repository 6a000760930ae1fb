// Stand-in for Umeng's internal HTTP client u.aly.ao: posts a request's JSON, builds the response from the answer.
package u.aly;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class ao {

	/** POSTs the request's body to its address; the answer's JSON through cls's JSONObject constructor, null on any failure. */
	public <T extends aq> T a(am request, Class<T> cls) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(request.url).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(request.body.toString().getBytes(StandardCharsets.UTF_8));
			}
			String answer;
			try (InputStream in = conn.getInputStream()) {
				answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
			return cls.getConstructor(JSONObject.class).newInstance(new JSONObject(answer));
		} catch (Exception e) {
			aj.b(ao.class.getName(), "request failed", e);
			return null;
		}
	}
}
