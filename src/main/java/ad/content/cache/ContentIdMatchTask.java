/*
 * Deferred task that clears a cache's record only if the cache's id matches the captured content
 * id.
 */
package ad.content.cache;

import android.text.TextUtils;

public class ContentIdMatchTask implements Runnable {
    public final ContentCache cache;
    public final String contentId;

    public ContentIdMatchTask(ContentCache cache, String contentId) {
        this.cache = cache;
        this.contentId = contentId;
    }

    @Override 
    public void run() {
        // The null check matters because TextUtils.equals treats two nulls as equal, which would
        // clear a cache that has no id.
        if (this.contentId != null && TextUtils.equals(this.contentId, this.cache.id)) {
            ContentCache.clearRecord(this.cache);
        }
    }
}
