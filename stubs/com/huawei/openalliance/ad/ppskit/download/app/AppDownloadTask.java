// Stand-in for the PPS kit AppDownloadTask: one app download.
package com.huawei.openalliance.ad.ppskit.download.app;

public class AppDownloadTask {
}
