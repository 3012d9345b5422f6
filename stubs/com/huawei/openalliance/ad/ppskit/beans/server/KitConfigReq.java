// Stand-in for the PPS kit bean KitConfigReq: a kit-config request.
package com.huawei.openalliance.ad.ppskit.beans.server;

import com.huawei.openalliance.ad.ppskit.beans.metadata.KitDevice;

public class KitConfigReq {
    public String simCountryIso;
    public String routerCountry;
    public String ppsKitVerCode;
    public KitDevice device;
    public String sha256;
}
