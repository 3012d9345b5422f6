// Stand-in for the PPS kit bean KitDevice: the device fields of a kit request.
package com.huawei.openalliance.ad.ppskit.beans.metadata;

import android.content.Context;
import android.os.Build;

public class KitDevice {
    public String model;
    public String version;

    public KitDevice(Context context) {
        this.model = Build.MODEL;
        this.version = Build.VERSION.RELEASE;
    }
}
