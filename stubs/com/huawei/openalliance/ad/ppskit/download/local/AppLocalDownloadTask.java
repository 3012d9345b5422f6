// Stand-in for the PPS kit local app download task.
package com.huawei.openalliance.ad.ppskit.download.local;

import com.huawei.openalliance.ad.ppskit.download.DownloadTask;
import com.huawei.openalliance.ad.ppskit.inter.data.AppInfo;

public class AppLocalDownloadTask extends DownloadTask {
    public AppInfo appInfo;
}
