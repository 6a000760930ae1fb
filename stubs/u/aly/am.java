// Stand-in for Umeng's internal request type u.aly.am: an address and a JSON body.
package u.aly;

import org.json.JSONObject;

public class am {
	public final String url;
	public final JSONObject body;

	public am(String url, JSONObject body) {
		this.url = url;
		this.body = body;
	}
}
