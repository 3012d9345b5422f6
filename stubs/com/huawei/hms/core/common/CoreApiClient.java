// Stand-in for the HMS Core API client: holds the context it was given.
package com.huawei.hms.core.common;

import android.content.Context;

public class CoreApiClient {
    private static final CoreApiClient INSTANCE = new CoreApiClient();
    public Context context;

    public static CoreApiClient getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }
}
