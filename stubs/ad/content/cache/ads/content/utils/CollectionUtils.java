// Stand-in for the PPS kit collection helpers.
package ad.content.cache.ads.content.utils;

import java.util.List;

public class CollectionUtils {
    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isArrayEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
