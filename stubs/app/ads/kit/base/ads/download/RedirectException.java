// Stand-in for the PPS kit download redirect signal: carries the target URL.
package app.ads.kit.base.ads.download;

public class RedirectException extends Exception {
    public RedirectException(String targetUrl) {
        super(targetUrl);
    }
}
