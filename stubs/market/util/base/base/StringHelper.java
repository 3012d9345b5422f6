// Stand-in for the market SDK's string helper: appends two parts to a builder.
package market.util.base.base;

public class StringHelper {
    public static String append(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
