// Stand-in for the PPS kit network helpers: response-code class, DNS failure check, quiet close.
package ad.content.cache.net.http.util;

import java.io.Closeable;
import java.io.IOException;
import java.net.UnknownHostException;

public final class NetworkUtils {
    /** The class of an HTTP code: its hundreds digit (2 for 2xx, 5 for 5xx). */
    public static int getResponseCodeType(int httpCode) {
        return httpCode / 100;
    }

    public static boolean isDnsError(IOException e) {
        return e instanceof UnknownHostException;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // ignored
        }
    }
}
