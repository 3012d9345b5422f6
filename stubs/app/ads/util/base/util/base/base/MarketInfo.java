// Stand-in for the HMS app-market info: package name and trusted signing-certificate digests.
package app.ads.util.base.util.base.base;

import java.util.List;

public class MarketInfo {
    private final String packageName;
    private final List<String> signatures;

    public MarketInfo(String packageName, List<String> signatures) {
        this.packageName = packageName;
        this.signatures = signatures;
    }

    public String getPackageName() {
        return packageName;
    }

    public Iterable<String> getSignatures() {
        return signatures;
    }
}
