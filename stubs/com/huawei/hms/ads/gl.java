// Stand-in for the HMS ads SDK media-player focus listener (obfuscated name gl).
package com.huawei.hms.ads;

import app.internal.media.player.focus.ApkCleanupTask;

public interface gl {
    void V(ApkCleanupTask agent, int changeType);

    void Z(ApkCleanupTask agent, int changeType);
}
