/*
 * Receives Android audio focus changes and queues each one as a FocusChangeTask on the agent's
 * shared executor. It also holds the duck-loss step that those tasks call.
 */
package app.internal.media.player.focus;

import android.media.AudioManager;

import com.huawei.hms.ads.fy;

public class FocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
    public final MediaPlayerAgent agent;

    public FocusChangeListener(MediaPlayerAgent agent) {
        this.agent = agent;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        MediaPlayerAgent.taskExecutor.execute(new FocusChangeTask(this, focusChange));
    }

    public final void handleAudioFocusLossTransientCanDuck() {
        fy.V("MediaPlayerAgent", "handleAudioFocusLossTransientCanDuck soundMuted: " + this.agent.soundMuted);
        // An agent that is already muted leaves mutedOnFocusLoss unset, so a later gain does not
        // unmute it.
        if (!this.agent.soundMuted) {
            MediaPlayerAgent.muteSound(this.agent);
            this.agent.mutedOnFocusLoss = true;
        }
    }
}
