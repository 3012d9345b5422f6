// Stand-in for the mimo SDK's device identity service, which is not rebuilt: no ds value and no token.
package app.mimo.util.device;

import android.content.Context;

public class DeviceIdentity {
    public static String getDs(Context context) {
        return "";
    }

    public static String getToken(Context context) {
        return "";
    }
}
