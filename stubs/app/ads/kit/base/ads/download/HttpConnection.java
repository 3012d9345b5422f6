// Stand-in for the PPS kit download connection: wraps a platform HttpURLConnection.
package app.ads.kit.base.ads.download;

import java.io.IOException;
import java.net.HttpURLConnection;

public class HttpConnection {
    public final HttpURLConnection connection;

    public HttpConnection(HttpURLConnection connection) {
        this.connection = connection;
    }

    public int getResponseCode() throws IOException {
        return connection.getResponseCode();
    }

    public String getHeaderField(String name) {
        return connection.getHeaderField(name);
    }

    public long getContentLength() {
        return connection.getContentLengthLong();
    }
}
