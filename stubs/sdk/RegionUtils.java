// Stand-in for the market SDK's region check: the international flag comes from the setting "market.international".
package sdk;

public class RegionUtils {
    public static boolean isInternational() {
        return Boolean.getBoolean("market.international");
    }
}
