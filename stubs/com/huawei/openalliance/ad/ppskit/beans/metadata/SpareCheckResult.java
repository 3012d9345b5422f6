// Stand-in for the PPS kit bean SpareCheckResult: result of checking a spare ad's media.
package com.huawei.openalliance.ad.ppskit.beans.metadata;

public class SpareCheckResult {
    public boolean valid;
    public String filePath;
    public String realPath;
}
