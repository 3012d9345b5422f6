// Stand-in for the mimo SDK's debug switch: off unless the setting "mimo.debug" is true.
package app.mimo.util;

public class AppContext {
    public static boolean debug = Boolean.getBoolean("mimo.debug");
}
