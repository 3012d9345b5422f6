// Stand-in for the market SDK's string and intent-filter helpers.
package appstore.helper;

import android.content.IntentFilter;

public class Strings {
    public static class Scripts {
        public static class Templates {
            public static IntentFilter intentFilter(String action) {
                return new IntentFilter(action);
            }

            public static StringBuilder newBuilder(String start) {
                return new StringBuilder(start);
            }

            public static String concat(StringBuilder builder, String first, String second) {
                return builder.append(first).append(second).toString();
            }
        }
    }
}
