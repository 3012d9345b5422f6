// Stand-in for the PPS kit content-processing callback.
package ad.content.cache;

public interface ResultCallback {
    void onError(int code);
}
