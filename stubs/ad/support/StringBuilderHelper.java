// Stand-in for the PPS kit string-builder helper.
package ad.support;

public class StringBuilderHelper {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
