// Stand-in for the PPS kit country helper: upper-case ISO code, "UNKNOWN" when there is none.
package ad.content.cache.kit.content.utils;

import java.util.Locale;

public class CountryUtil {
    public static String toCountryCode(String country) {
        return country == null || country.isEmpty() ? "UNKNOWN" : country.toUpperCase(Locale.ENGLISH);
    }
}
