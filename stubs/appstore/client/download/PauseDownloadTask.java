// Stand-in for the market SDK's pause task: pauses the download of a market URI.
package appstore.client.download;

import android.net.Uri;

import com.xiaomi.market.IAppDownloadManager;

public class PauseDownloadTask implements Runnable {
    private final IAppDownloadManager downloadManager;
    private final String uri;

    public PauseDownloadTask(MarketManager manager, IAppDownloadManager downloadManager, String uri) {
        this.downloadManager = downloadManager;
        this.uri = uri;
    }

    @Override
    public void run() {
        downloadManager.pauseByUri(Uri.parse(uri));
    }
}
