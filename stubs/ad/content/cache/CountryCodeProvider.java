// Stand-in for the PPS kit country provider: the network (router) country from the telephony service.
package ad.content.cache;

import android.content.Context;
import android.telephony.TelephonyManager;

public class CountryCodeProvider {
    private final Context context;

    private CountryCodeProvider(Context context) {
        this.context = context;
    }

    public static CountryCodeProvider getInstance(Context context) {
        return new CountryCodeProvider(context);
    }

    public String getRouterCountry() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? null : tm.getNetworkCountryIso();
    }
}
