/*
 * Runnable that calls notifyListener on each non-null listener of a ContentCache, in the
 * collection's iteration order.
 */
package ad.content.cache;

public class VastListenerNotifyTask implements Runnable {
    public final ContentCache owner;

    public VastListenerNotifyTask(ContentCache owner) {
        this.owner = owner;
    }

    @Override 
    public void run() {
        for (Listener listener : owner.listeners) {
            if (listener != null) {
                listener.notifyListener();
            }
        }
    }
}
