/*
 * Calls the no-argument Code method on each non-null entry of the agent's playStatesListeners,
 * skipping null entries.
 */
package app.internal.media.player.focus;

import com.huawei.hms.ads.gn;

public class ListenerNotifyTask implements Runnable {

    public final MediaPlayerAgent agent;

    public ListenerNotifyTask(MediaPlayerAgent agent) {
        this.agent = agent;
    }

    @Override
    public void run() {
        for (gn playStatesListener : this.agent.playStatesListeners) {
            if (playStatesListener != null) {
                playStatesListener.Code();
            }
        }
    }
}
