package app.internal.media.player.focus;

import android.text.TextUtils;

public class PlayerSourceRunnable implements Runnable {
    public final ApkCleanupTask agent;
    public final String source;

    public PlayerSourceRunnable(ApkCleanupTask agent, String source) {
        this.agent = agent;
        this.source = source;
    }

    @Override
    public void run() {
        // Only act if the agent still works on the same source
        if (this.source != null && TextUtils.equals(this.source, this.agent.currentSource)) {
            ApkCleanupTask.onPlayerSourceMatched(this.agent);
        }
    }
}
