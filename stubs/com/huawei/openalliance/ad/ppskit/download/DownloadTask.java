// Stand-in for the PPS kit download task.
package com.huawei.openalliance.ad.ppskit.download;

public class DownloadTask {
    public boolean checkSha256;
    public String sha256;
}
