// Stand-in for the PPS kit spare cache of one ad type: its cache times and purge of ended contents.
package ad.content.cache;

import android.content.Context;

import ad.core.content.cache.core.db.ContentDao;

public class SpareCacheEntry implements SpareCacheStore {
    public final int adType;
    public ContentCacheDbHelper timer;
    public final Expiry expiry = new Expiry();

    public SpareCacheEntry(Context context, Object key, boolean unused, int adType) {
        this.adType = adType;
        this.timer = new ContentCacheDbHelper(new ContentDao(context), adType);
    }

    public void setup(long delay, int count) {
    }

    public void setTimeout(long timeout) {
    }

    /** Deletes the contents of this ad type whose show window has ended. */
    public void deleteInvalidContents() {
        ((ContentDao) timer.dataSource).delete("adType=? and endTime<?",
                new String[]{String.valueOf(adType), String.valueOf(System.currentTimeMillis())});
    }

    public static class Expiry {
        public long time;

        public void setTime(long time) {
            this.time = time;
        }
    }
}
