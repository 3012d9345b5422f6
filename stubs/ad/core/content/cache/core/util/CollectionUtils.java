// Stand-in for the PPS kit collection helper.
package ad.core.content.cache.core.util;

import java.util.Collection;

public class CollectionUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
