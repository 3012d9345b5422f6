// Stand-in for the mimo SDK's reward-video frame cache: the prepared ads' cached frames, looked up by ad id.
package reward.impl;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class VideoFrameCache {
    private static final VideoFrameCache INSTANCE = new VideoFrameCache();

    public class CachedFrame {
        public final long id;

        public CachedFrame(long id, Bitmap frame) {
            this.id = id;
        }
    }

    public List<CachedFrame> cachedFrames = new ArrayList<>();

    public static VideoFrameCache getInstance() {
        return INSTANCE;
    }

    public int indexOfId(long id) {
        for (int i = 0; i < cachedFrames.size(); i++) {
            if (cachedFrames.get(i).id == id) {
                return i;
            }
        }
        return -1;
    }
}
