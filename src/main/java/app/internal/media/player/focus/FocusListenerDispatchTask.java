/*
 * Passes one focus change code to each non-null entry of the agent's focusChangeListeners by
 * calling its V method with the agent and the code. Null entries are skipped without stopping the
 * loop.
 */
package app.internal.media.player.focus;

import com.huawei.hms.ads.gl;

public class FocusListenerDispatchTask implements Runnable {

    public final int changeType;

    public final MediaPlayerAgent agent;

    public FocusListenerDispatchTask(MediaPlayerAgent agent, int changeType) {
        this.agent = agent;
        this.changeType = changeType;
    }

    @Override
    public void run() {
        for (gl focusChangeListener : this.agent.focusChangeListeners) {
            if (focusChangeListener != null) {
                focusChangeListener.V(this.agent, changeType);
            }
        }
    }
}
