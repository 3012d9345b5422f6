// Stand-in for the HMS home-country store: SharedPreferences.
package app.ads.util.base.common;

import android.content.Context;
import android.content.SharedPreferences;

public class HomeCountryPreferences {
    private static HomeCountryPreferences instance;
    public final SharedPreferences sharedPreferences;

    private HomeCountryPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences("HomeCountry", Context.MODE_PRIVATE);
    }

    public static synchronized HomeCountryPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new HomeCountryPreferences(context);
        }
        return instance;
    }

    public void setCachedHomeCountry(String homeCountry) {
    }

    public void saveHomeCountry(String homeCountry) {
        sharedPreferences.edit().putString("homeCountry", homeCountry).commit();
    }

    public void setEffectiveDuration(long duration) {
        sharedPreferences.edit().putLong("effectiveDuration", duration).commit();
    }
}
