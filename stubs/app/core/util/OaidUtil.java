// Stand-in for the HMS OAID helper: the "oaid" value of an OAID JSON object.
package app.core.util;

import org.json.JSONObject;

public final class OaidUtil {
    public static String getOaid(JSONObject oaidJson) {
        return oaidJson == null ? null : oaidJson.optString("oaid", null);
    }
}
