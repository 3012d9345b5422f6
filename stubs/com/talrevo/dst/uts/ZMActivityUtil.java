// Stand-in for the cleaner SDK's activity stack: the same stack as YIActivityUtil, under its other name.
package com.talrevo.dst.uts;

import com.talrevo.base.yuts.YIActivityUtil;

public final class ZMActivityUtil {
    private ZMActivityUtil() {
    }

    public static YIActivityUtil getInstance() {
        return YIActivityUtil.getInstance();
    }
}
