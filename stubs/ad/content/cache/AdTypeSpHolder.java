// Stand-in for the PPS kit per-ad-type preferences: the media URL and config value of an ad type.
package ad.content.cache;

import android.content.Context;
import android.content.SharedPreferences;

public class AdTypeSpHolder {
    public final String adType;

    private AdTypeSpHolder(String adType) {
        this.adType = adType;
    }

    public static AdTypeSpHolder saveAdType(Context context, String adType) {
        return new AdTypeSpHolder(adType);
    }

    public static AdTypeSpHolder getSpHandler(Context context, String adType) {
        return new AdTypeSpHolder(adType);
    }

    public SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("hiad_adtype_" + adType, Context.MODE_PRIVATE);
    }

    public void saveMediaUrl(Context context, String url) {
        prefs(context).edit().putString("media_url", url).commit();
    }

    public void putValue(Context context, Object value) {
        prefs(context).edit().putString("value", String.valueOf(value)).commit();
    }
}
