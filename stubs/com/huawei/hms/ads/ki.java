// Stand-in for the HMS ads SDK event reporter (obfuscated name ki): keeps the app-open reports it is given.
package com.huawei.hms.ads;

import android.content.Context;

import com.huawei.openalliance.ad.inter.data.AdContentData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ki {
    /** Each reported content with its source, in order. */
    public static final List<Object[]> reports = Collections.synchronizedList(new ArrayList<>());

    public static void Code(Context context, AdContentData data, int source) {
        reports.add(new Object[]{data, source});
    }
}
