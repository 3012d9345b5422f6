// Stand-in for the PPS kit check helpers.
package ad.content.cache.utils;

import java.io.File;
import java.util.Collection;
import java.util.Map;

public class CheckUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmptyMap(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean fileExists(String path) {
        return path != null && new File(path).isFile();
    }
}
