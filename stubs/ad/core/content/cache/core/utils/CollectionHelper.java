// Stand-in for the PPS kit collection helper.
package ad.core.content.cache.core.utils;

import java.util.Collection;

public class CollectionHelper {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
