// Stand-in for the PPS kit request options of one server call.
package ad.content.cache.net.http.caller.impl;

public class RequestOptions {
    public boolean useQuic;
    public int readTimeout = 10000;
    public int connectTimeout = 10000;
    public boolean strictHttps;
    public boolean useSecureClient;
}
