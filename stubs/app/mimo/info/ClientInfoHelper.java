// Stand-in for the mimo SDK's client-info helper: user and app info for the ad request, read from the device.
package app.mimo.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemProperties;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

public class ClientInfoHelper {
    public static JSONObject buildUserInfo(Context context) throws JSONException {
        JSONObject info = new JSONObject();
        info.put("language", Locale.getDefault().getLanguage());
        info.put("country", Locale.getDefault().getCountry());
        return info;
    }

    public static JSONObject buildAppInfo(Context context) throws JSONException {
        JSONObject info = new JSONObject();
        info.put("packageName", context.getPackageName());
        try {
            PackageInfo pkg = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            info.put("version", pkg.versionName);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return info;
    }

    // The app is not distributed through channels.
    public static String getChannel(Context context) {
        return "";
    }

    public static String getSystemProperty(String key, String defaultValue) {
        return SystemProperties.get(key, defaultValue);
    }
}
