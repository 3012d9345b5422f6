// Stand-in for the boost SDK's falling-particle item: what falls, how many, how large.
package feature.boost.falling;

import android.graphics.drawable.Drawable;

public class FallingItem {
    public final FallingConfig config;

    public FallingItem(FallingConfig config) {
        this.config = config;
    }

    /** Sets the size range to min..max, reusing the given array. */
    public static int[] resizeRange(int[] range, int min, int max) {
        int[] r = range != null ? range : new int[2];
        r[0] = min;
        r[1] = max;
        return r;
    }

    public static class FallingConfig {
        public final Drawable drawable;
        public int count;
        public int[] sizeRange;
        /** Particles that leave the view come back in (loop) instead of being dropped. */
        public boolean loop;
        /** Rise instead of fall. */
        public boolean reverse;
        /** Start spread over the whole view, not just above it. */
        public boolean fill;
        /** Particles are placed once, on the view's first draw with a size (always so here). */
        public boolean once;

        public FallingConfig(Drawable drawable) {
            this.drawable = drawable;
        }
    }
}
