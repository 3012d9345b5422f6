/*
 * Runs the same loop as FocusListenerDispatchTask, but calls Z on each non-null entry of the
 * agent's focusChangeListeners, passing the agent and the stored change code. Null entries are
 * skipped.
 */
package app.internal.media.player.focus;

import com.huawei.hms.ads.gl;

public class FocusListenerDispatchTaskAlt implements Runnable {

    public final int changeType;

    public final MediaPlayerAgent agent;

    public FocusListenerDispatchTaskAlt(MediaPlayerAgent agent, int changeType) {
        this.agent = agent;
        this.changeType = changeType;
    }

    @Override
    public void run() {
        for (gl focusChangeListener : this.agent.focusChangeListeners) {
            if (focusChangeListener != null) {
                focusChangeListener.Z(this.agent, changeType);
            }
        }
    }
}
