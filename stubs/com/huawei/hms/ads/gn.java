// Stand-in for the HMS ads SDK play-state listener (obfuscated name gn).
package com.huawei.hms.ads;

public interface gn {
    void Code();
}
