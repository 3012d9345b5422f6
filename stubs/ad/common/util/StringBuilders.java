// Stand-in for the PPS kit string-builder helper.
package ad.common.util;

public class StringBuilders {
    public static StringBuilder newBuilder(char first) {
        return new StringBuilder().append(first);
    }
}
