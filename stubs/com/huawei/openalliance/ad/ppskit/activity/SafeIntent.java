// Stand-in for the PPS kit SafeIntent: an Intent copy read without throwing.
package com.huawei.openalliance.ad.ppskit.activity;

import android.content.Intent;
import android.os.Bundle;

public class SafeIntent extends Intent {
    public SafeIntent(Intent intent) {
        super(intent == null ? new Intent() : intent);
    }

    @Override
    public Bundle getExtras() {
        try {
            return super.getExtras();
        } catch (Throwable th) {
            return null;
        }
    }
}
