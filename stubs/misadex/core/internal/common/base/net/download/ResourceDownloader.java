// Stand-in for the mimo SDK's resource downloader: copies a URL's content into the app's cache folder and tells its listeners.
package misadex.core.internal.common.base.net.download;

import android.app.ActivityThread;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.util.BannerAnimationListener;

public class ResourceDownloader {

    public interface DownloadListener {
        void onDownloadSuccess(String url);

        void onDownloadFailed(String url);
    }

    public final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public File fileFor(String url) {
        File dir = new File(ActivityThread.currentApplication().getCacheDir(), "mimo_res");
        return new File(dir, BannerAnimationListener.toFileName(url));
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
                File file = fileFor(url);
                File part = new File(file.getPath() + ".part");
                boolean ok;
                try {
                    file.getParentFile().mkdirs();
                    try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                    }
                    ok = part.renameTo(file);
                } catch (Exception e) {
                    part.delete();
                    ok = false;
                }
                for (DownloadListener listener : listeners) {
                    if (ok) {
                        listener.onDownloadSuccess(url);
                    } else {
                        listener.onDownloadFailed(url);
                    }
                }
            }
        });
    }
}
