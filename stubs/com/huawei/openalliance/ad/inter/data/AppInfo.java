// Stand-in for the HMS ads SDK bean AppInfo: the app a download task installs.
package com.huawei.openalliance.ad.inter.data;

public class AppInfo {
    public String packageName;
    public String uniqueId;
    public String priorInstallWay;
    public String curInstallWay;

    /** The prior install way. */
    public String g() {
        return priorInstallWay;
    }

    /** The caller package the status is asked for. */
    public String 蠶鱅鼕() {
        return packageName;
    }
}
