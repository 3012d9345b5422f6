// Stand-in for the PPS kit disk cache: files of one cache type under the app's cache folder.
package ad.content.cache;

import android.content.Context;

import java.io.File;

public class DiskCacheManager {
    public final File dir;

    private DiskCacheManager(File dir) {
        this.dir = dir;
    }

    public static DiskCacheManager getInstance(Context context, String cacheType) {
        return new DiskCacheManager(new File(context.getCacheDir(), cacheType));
    }

    public boolean exists(Context context, String uri) {
        String name = CacheUriUtils.isDiskCacheUri(uri) ? uri.substring("diskcache://".length()) : uri;
        return new File(dir, name).isFile();
    }
}
