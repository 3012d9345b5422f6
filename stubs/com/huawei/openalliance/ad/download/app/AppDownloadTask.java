// Stand-in for the HMS ads SDK app download task.
package com.huawei.openalliance.ad.download.app;

import com.huawei.openalliance.ad.inter.data.AppInfo;

public class AppDownloadTask {
    public AppInfo appInfo;
    public String installWay;

    public AppInfo 籲蠶鱅矡() {
        return appInfo;
    }

    /** The current install way. */
    public String 龘鱅籲糴貜鱅() {
        return installWay;
    }
}
