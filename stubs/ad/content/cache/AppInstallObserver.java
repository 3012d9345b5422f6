// Stand-in for the PPS kit install observer type.
package ad.content.cache;

public interface AppInstallObserver {
    void onInstallResult(boolean success);
}
