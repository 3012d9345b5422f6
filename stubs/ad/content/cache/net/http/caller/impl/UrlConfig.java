// Stand-in for the PPS kit URL settings of a request: a full URL or one built from parts.
package ad.content.cache.net.http.caller.impl;

public class UrlConfig {
    public boolean useFullUrl;
    public String fullUrl;
}
