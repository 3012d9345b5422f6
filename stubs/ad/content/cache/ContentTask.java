// Stand-in for the PPS kit invalid-content task: drops the server's invalid contents from the processor's store.
package ad.content.cache;

import java.util.List;

import ad.core.content.cache.core.store.RecordStore;

public class ContentTask implements Runnable {
    private final AbstractContentProcessor processor;
    private final List<String> contentIds;

    public ContentTask(AbstractContentProcessor processor, List<String> contentIds, String slotId) {
        this.processor = processor;
        this.contentIds = contentIds;
    }

    @Override
    public void run() {
        for (String id : contentIds) {
            ((RecordStore) processor.recordStore).delete(id);
        }
    }
}
