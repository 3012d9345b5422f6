/*
 * Captures a source when built. If that source is null, or by run time the agent's currentSource
 * differs from it or is null, onPlayerSourceMatched is not called.
 */
package app.internal.media.player.focus;

import android.text.TextUtils;

public class PlayerSourceRunnable implements Runnable {
    public final MediaPlayerAgent agent;
    public final String source;

    public PlayerSourceRunnable(MediaPlayerAgent agent, String source) {
        this.agent = agent;
        this.source = source;
    }

    @Override
    public void run() {
        // Only act if the agent still works on the same source
        if (this.source != null && TextUtils.equals(this.source, this.agent.currentSource)) {
            MediaPlayerAgent.onPlayerSourceMatched(this.agent);
        }
    }
}
