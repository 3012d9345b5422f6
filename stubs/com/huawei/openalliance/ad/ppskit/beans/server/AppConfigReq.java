// Stand-in for the PPS kit bean AppConfigReq: an app-config request.
package com.huawei.openalliance.ad.ppskit.beans.server;

public class AppConfigReq {
    public String appPkgName;
    public String sdkVersion;
    public String slotId;
    public Integer sdkType;
    public String uiEngineVer;
    public String sha256;
}
