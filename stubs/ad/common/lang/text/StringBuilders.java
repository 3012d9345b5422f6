// Stand-in for the PPS kit string-builder helper.
package ad.common.lang.text;

public final class StringBuilders {
    public static StringBuilder concat(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }
}
