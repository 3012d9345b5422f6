// Stand-in for the PPS kit content-cache listener type.
package ad.content.cache;

public interface Listener {
    void notifyListener();
}
