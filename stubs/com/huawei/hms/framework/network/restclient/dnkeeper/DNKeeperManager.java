// Stand-in for the HMS DNKeeper DNS service: resolves through the platform resolver and caches results.
package com.huawei.hms.framework.network.restclient.dnkeeper;

import android.content.Context;

import com.huawei.hms.framework.network.restclient.hwhttp.dns.DnsResult;

import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DNKeeperManager {
    private static final DNKeeperManager INSTANCE = new DNKeeperManager();
    public final Map<String, DnsResult> cache = new ConcurrentHashMap<>();

    public static DNKeeperManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void removeCache(String host) {
        cache.remove(host);
    }

    public DnsResult queryIpsSync(RequestHost host) {
        DnsResult result = cache.get(host.host);
        if (result != null) {
            return result;
        }
        result = new DnsResult();
        try {
            for (InetAddress address : InetAddress.getAllByName(host.host)) {
                result.addresses.add(new DnsResult.Address(address.getHostAddress()));
            }
            cache.put(host.host, result);
        } catch (Exception e) {
            // unresolved: empty result
        }
        return result;
    }
}
