// Stand-in for the PPS kit TLS setup failure.
package ad.content.cache.net.http;

import java.io.IOException;

public class SSLConfigException extends IOException {
    public SSLConfigException(String message) {
        super(message);
    }
}
