// Stand-in for the HMS Network Kit entry: records that it was initialised.
package com.huawei.hms.network;

import android.content.Context;

public final class NetworkKit {
    public static volatile boolean initialized;

    public static void init(Context context, Object callback) {
        initialized = true;
    }
}
