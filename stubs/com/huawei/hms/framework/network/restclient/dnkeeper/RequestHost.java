// Stand-in for the HMS DNKeeper request: the host to resolve.
package com.huawei.hms.framework.network.restclient.dnkeeper;

public class RequestHost {
    public final String host;

    public RequestHost(String host) {
        this.host = host;
    }
}
