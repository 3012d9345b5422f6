/*
 * Holds an app's package name, version code, display name and signature exactly as passed to the
 * constructor, in public mutable fields.
 */
package ad.core.content.cache.core;

public class SdkInfo {
    public String signature;
    public String appName;
    public Integer versionCode;
    public String packageName;

    public SdkInfo(String packageName, Integer versionCode, String appName, String signature) {
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.appName = appName;
        this.signature = signature;
    }

}
