// Stand-in for the PPS kit source fetcher: copies a source URL into the app's disk cache, checking its SHA-256.
package ad.core.content.cache.core;

import android.content.Context;
import android.util.Log;

import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;
import com.huawei.openalliance.ad.ppskit.sourcefetch.SourceParam;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URL;
import java.security.MessageDigest;

public class MediaFetcher {
    public final Context context;

    public MediaFetcher(Context context) {
        this.context = context;
    }

    /** Downloads for any ad type of a known caller. */
    public boolean shouldDownload(int adType, String pkg) {
        return pkg != null;
    }

    public void fetchSource(ContentRecord record, SourceParam param, boolean sync) {
        File dir = new File(context.getCacheDir(), param.useDiskCache ? param.cacheType : "source");
        File tmp = new File(dir, "fetch.tmp");
        try {
            dir.mkdirs();
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            try (InputStream in = new URL(param.url).openStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    digest.update(buffer, 0, n);
                    out.write(buffer, 0, n);
                }
            }
            String sha256 = String.format("%064x", new BigInteger(1, digest.digest()));
            if (param.checkDigest && !sha256.equalsIgnoreCase(param.sha256)) {
                Log.w("MediaFetcher", "digest mismatch: " + param.url);
                tmp.delete();
                return;
            }
            tmp.renameTo(new File(dir, sha256));
        } catch (Exception e) {
            Log.w("MediaFetcher", "fetch failed: " + e.getClass().getSimpleName());
            tmp.delete();
        }
    }
}
