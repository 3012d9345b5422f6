// Stand-in for the mimo SDK's region switch: international only when the setting "mimo.international" is true.
package app.mimo.util;

public class RegionConfig {
    public static boolean isInternational = Boolean.getBoolean("mimo.international");
}
