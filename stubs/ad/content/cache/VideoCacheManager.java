// Stand-in for the PPS kit video cache manager: keeps whether caching runs and with which value.
package ad.content.cache;

import android.content.Context;

public class VideoCacheManager {
    private static VideoCacheManager instance;

    public boolean started;
    public int cacheValue;

    public static synchronized VideoCacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new VideoCacheManager();
        }
        return instance;
    }

    public synchronized void startCache(int value) {
        this.started = true;
        this.cacheValue = value;
    }
}
