// Stand-in for Umeng's internal response base u.aly.aq: built from the server's JSON answer.
package u.aly;

import org.json.JSONObject;

public class aq {

	public aq(JSONObject jo) {
	}
}
