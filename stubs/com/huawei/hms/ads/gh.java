// Stand-in for the HMS ads SDK play-mode change listener (obfuscated name gh).
package com.huawei.hms.ads;

public interface gh {
    void Code(int playMode);
}
