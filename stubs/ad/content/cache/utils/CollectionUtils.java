// Stand-in for the PPS kit collection helper.
package ad.content.cache.utils;

import java.util.Collection;

public final class CollectionUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
