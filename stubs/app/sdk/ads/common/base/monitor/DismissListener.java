// Stand-in for the mimo SDK's popup interface: a popup that can be closed from outside.
package app.sdk.ads.common.base.monitor;

public interface DismissListener {
    void dismissIf(boolean forced);
}
