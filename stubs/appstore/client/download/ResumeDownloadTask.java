// Stand-in for the market SDK's resume task: resumes the download of a market URI.
package appstore.client.download;

import android.net.Uri;

import com.xiaomi.market.IAppDownloadManager;

public class ResumeDownloadTask implements Runnable {
    private final IAppDownloadManager downloadManager;
    private final String uri;

    public ResumeDownloadTask(MarketManager manager, IAppDownloadManager downloadManager, String uri) {
        this.downloadManager = downloadManager;
        this.uri = uri;
    }

    @Override
    public void run() {
        downloadManager.resumeByUri(Uri.parse(uri));
    }
}
