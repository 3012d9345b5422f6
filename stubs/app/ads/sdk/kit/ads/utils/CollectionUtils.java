// Stand-in for the PPS kit collection helper.
package app.ads.sdk.kit.ads.utils;

import java.util.Collection;

public final class CollectionUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
