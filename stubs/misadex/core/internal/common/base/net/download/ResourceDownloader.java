// Stand-in for the mimo SDK's resource downloader (banner side): on its own thread, copies a URL into the app's cache folder with the interstitial side's downloader stand-in and tells its listeners.
package misadex.core.internal.common.base.net.download;

import android.app.ActivityThread;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.util.FileNames;

public class ResourceDownloader {

    public interface DownloadListener extends ad.sdk.core.base.internal.server.download.ResourceDownloader.DownloadListener {
    }

    public final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public File fileFor(String url) {
        File dir = new File(ActivityThread.currentApplication().getCacheDir(), "mimo_res");
        return new File(dir, FileNames.toFileName(url));
    }

    // The local path of a finished download, or null.
    public String getPath(String url) {
        File file = fileFor(url);
        return file.isFile() ? file.getAbsolutePath() : null;
    }

    public void submitTask(DownloadListener listener) {
        listeners.add(listener);
    }

    public void release(DownloadListener listener) {
        listeners.remove(listener);
    }

    public void startDownload(final String url) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                boolean ok = ad.sdk.core.base.internal.server.download.ResourceDownloader.copy(url, fileFor(url));
                ad.sdk.core.base.internal.server.download.ResourceDownloader.notify(listeners, url, ok);
            }
        });
    }
}
