// Stand-in for the PPS kit cache cleanup: trims the "normal" disk cache, oldest files first, to the size and count limits.
package ad.content.cache;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class CacheCleanupTask implements Runnable {
    public final Context context;
    public final Integer maxSize;
    public final Integer maxNum;

    public CacheCleanupTask(AppConfigHandler handler, Context context, Integer maxSize, Integer maxNum) {
        this.context = context;
        this.maxSize = maxSize;
        this.maxNum = maxNum;
    }

    @Override
    public void run() {
        File[] files = DiskCacheManager.getInstance(context, "normal").dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
        long size = 0;
        for (int i = 0; i < files.length; i++) {
            size += files[i].length();
            if ((maxNum != null && i >= maxNum) || (maxSize != null && size > maxSize * 1024L * 1024L)) {
                files[i].delete();
            }
        }
    }
}
