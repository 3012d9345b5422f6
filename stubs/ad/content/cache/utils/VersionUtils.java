// Stand-in for the PPS kit version helper: a caller's SDK version number, 0 when it is not a number.
package ad.content.cache.utils;

public class VersionUtils {
    public static int parseVersion(String version) {
        try {
            return Integer.parseInt(version.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
