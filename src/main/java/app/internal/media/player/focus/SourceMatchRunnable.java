/*
 * Holds a source from construction and calls onSourceMatched only if that source is non-null and
 * TextUtils.equals finds it equal to the agent's currentSource when the task runs, so a null
 * currentSource fails the check.
 */
package app.internal.media.player.focus;

import android.text.TextUtils;

public class SourceMatchRunnable implements Runnable {
    public final MediaPlayerAgent agent;
    public final String source;

    public SourceMatchRunnable(MediaPlayerAgent agent, String source) {
        this.agent = agent;
        this.source = source;
    }

    @Override
    public void run() {
        // Only act if the agent still works on the same source
        if (this.source != null && TextUtils.equals(this.source, this.agent.currentSource)) {
            MediaPlayerAgent.onSourceMatched(this.agent);
        }
    }
}
