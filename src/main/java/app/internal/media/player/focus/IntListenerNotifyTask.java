/*
 * Passes one int code to each non-null entry of the agent's playModeChangeListeners through its
 * Code method. The code is fixed when the task is built, not read from the agent at run time.
 */
package app.internal.media.player.focus;

import com.huawei.hms.ads.gh;

public class IntListenerNotifyTask implements Runnable {

    public final int changeType;

    public final MediaPlayerAgent agent;

    public IntListenerNotifyTask(MediaPlayerAgent agent, int changeType) {
        this.agent = agent;
        this.changeType = changeType;
    }

    @Override
    public void run() {
        for (gh playModeChangeListener : this.agent.playModeChangeListeners) {
            if (playModeChangeListener != null) {
                playModeChangeListener.Code(this.changeType);
            }
        }
    }
}
