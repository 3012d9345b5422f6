// Stand-in for the HMS DNS result: the addresses found for a host.
package com.huawei.hms.framework.network.restclient.hwhttp.dns;

import java.util.ArrayList;
import java.util.List;

public class DnsResult {
    public final List<Address> addresses = new ArrayList<>();

    public List<Address> getAddressList() {
        return addresses;
    }

    public static class Address {
        private final String value;

        public Address(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
