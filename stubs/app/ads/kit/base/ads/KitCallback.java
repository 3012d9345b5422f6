// Stand-in for the PPS kit call callback.
package app.ads.kit.base.ads;

public interface KitCallback<T> {
    void onResult(String method, KitCallResult<T> result);
}
