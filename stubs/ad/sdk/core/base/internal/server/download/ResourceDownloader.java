// Stand-in for the mimo SDK's resource downloader: copies a URL into a cache folder on the calling thread and tells every listener.
package ad.sdk.core.base.internal.server.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ResourceDownloader {
    public interface DownloadListener {
        void onDownloadSuccess(String url);

        void onDownloadFailed(String url);
    }

    private final File dir;
    private final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, String> localPaths = new ConcurrentHashMap<>();

    public ResourceDownloader(File dir) {
        this.dir = dir;
    }

    public void addListener(DownloadListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DownloadListener listener) {
        listeners.remove(listener);
    }

    public String getLocalPath(String url) {
        return localPaths.get(url);
    }

    public void startDownload(String url) {
        File file = new File(dir, UUID.nameUUIDFromBytes(url.getBytes()).toString());
        boolean ok = copy(url, file);
        if (ok) {
            localPaths.put(url, file.getPath());
        }
        notify(listeners, url, ok);
    }

    /** Copies the URL's content into file through a ".part" file beside it; false when that fails. */
    public static boolean copy(String url, File file) {
        File part = new File(file.getPath() + ".part");
        try {
            file.getParentFile().mkdirs();
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return part.renameTo(file);
        } catch (IOException | RuntimeException e) {
            part.delete();
            return false;
        }
    }

    public static void notify(List<? extends DownloadListener> listeners, String url, boolean ok) {
        for (DownloadListener listener : listeners) {
            if (ok) {
                listener.onDownloadSuccess(url);
            } else {
                listener.onDownloadFailed(url);
            }
        }
    }
}
