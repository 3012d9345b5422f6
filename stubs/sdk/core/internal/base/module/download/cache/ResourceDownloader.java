// Stand-in for the mimo SDK's resource downloader (reward side): hands each download to the interstitial side's downloader stand-in and tells its own listeners.
package sdk.core.internal.base.module.download.cache;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registers itself with the wrapped downloader on construction and relays that downloader's
 * success and failure callbacks, per URL, to its own listeners.
 */
public class ResourceDownloader implements ad.sdk.core.base.internal.server.download.ResourceDownloader.DownloadListener {
    public interface DownloadListener {
        void onDownloadSucceeded(String url);

        void onDownloadFailed(String url);
    }

    private final ad.sdk.core.base.internal.server.download.ResourceDownloader downloader;
    private final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();

    public ResourceDownloader(ad.sdk.core.base.internal.server.download.ResourceDownloader downloader) {
        this.downloader = downloader;
        downloader.addListener(this);
    }

    public void addListener(DownloadListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DownloadListener listener) {
        listeners.remove(listener);
    }

    public void download(String url) {
        downloader.startDownload(url);
    }

    public String getLocalPath(String url) {
        return downloader.getLocalPath(url);
    }

    @Override
    public void onDownloadSuccess(String url) {
        for (DownloadListener listener : listeners) {
            listener.onDownloadSucceeded(url);
        }
    }

    @Override
    public void onDownloadFailed(String url) {
        for (DownloadListener listener : listeners) {
            listener.onDownloadFailed(url);
        }
    }
}
