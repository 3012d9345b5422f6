// Stand-in for the HMS ads SDK media-player focus listener (obfuscated name gl).
package com.huawei.hms.ads;

import app.internal.media.player.focus.MediaPlayerAgent;

public interface gl {
    void V(MediaPlayerAgent agent, int changeType);

    void Z(MediaPlayerAgent agent, int changeType);
}
