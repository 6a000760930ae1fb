/*
 * Turns a JSON reply into an outcome: SUCCESS if "status" or "success" equals "ok" ignoring case,
 * otherwise FAIL, including when both are absent.
 */
package u.aly;

import org.json.JSONObject;

public class an extends aq {

    public a a_7;

    public an(JSONObject jo) {
        super(jo);
        if(!"ok".equalsIgnoreCase(jo.optString("status")) && !"ok".equalsIgnoreCase(jo.optString("success"))) {
            this.a_7 = a.FAIL;
        } else {
            this.a_7 = a.SUCCESS;
        }

    }

    /**
     * Outcome of a request.
     */
    public enum a {
        SUCCESS,
        FAIL
    }
}
