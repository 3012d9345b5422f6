// Stand-in for the PPS kit bean AppInfo: the app an ad promotes.
package com.huawei.openalliance.ad.ppskit.inter.data;

import java.util.List;

public class AppInfo {
    public String packageName;
    public String appName;
    public String uniqueId;
    public List<String> permissions;
    public String installWay;

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public String x() {
        return installWay;
    }
}
