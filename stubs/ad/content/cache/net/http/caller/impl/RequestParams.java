// Stand-in for the PPS kit parameters of one server call.
package ad.content.cache.net.http.caller.impl;

import java.util.List;

public class RequestParams {
    public String url;
    public UrlConfig urlConfig = new UrlConfig();
    public List<String> extraQueries;
    public byte[] body;
    public String httpMethod = "GET";
    public String contentType;
    public boolean gzipBody;
    public int userAgentType;
    public RequestHeaders headers;

    public String getUrl() {
        return url;
    }
}
