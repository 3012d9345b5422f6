// Stand-in for the mimo SDK's device helper: the "bc" device value, which this app has none of.
package app.mimo.util;

public class DeviceUtils {
    public static String getBc() {
        return "";
    }
}
