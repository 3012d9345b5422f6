// Stand-in for the cleaner SDK's decode helper under its other name: hands on to DecodeUtils.
package core.tasks.base.base;

import android.content.IntentFilter;

import core.util.DecodeUtils;

public final class ApkCleanupTask {
    private ApkCleanupTask() {
    }

    public static IntentFilter createFilter(String action) {
        return DecodeUtils.newIntentFilter(action);
    }

    public static int parseInt(String encoded, String name) {
        return DecodeUtils.decodeInt(encoded, name);
    }
}
