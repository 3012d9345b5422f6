/*
 * Applies one audio focus change to the shared MediaPlayerAgent state. A loss mutes or pauses the
 * agent and sets a flag, and a gain undoes only what a flagged loss did. The change is then stored
 * as lastAudioFocusChange. The order in which these tasks run matters, because each gain reads the
 * change left by the task before it.
 */
package app.internal.media.player.focus;

import com.huawei.hms.ads.fy;

public class FocusChangeTask implements Runnable {
    public final int changeType;
    public final FocusChangeListener listener;

    public FocusChangeTask(FocusChangeListener listener, int changeType) {
        this.listener = listener;
        this.changeType = changeType;
    }

    @Override
    public void run() {
        fy.V("MediaPlayerAgent", "onAudioFocusChange %d previous: %d", this.changeType, Integer.valueOf(this.listener.agent.lastAudioFocusChange));
        // The codes are Android's focus constants: -3 is a duckable transient loss, -2 a transient
        // loss, -1 a loss, 1 a gain and 2 a transient gain. Any other code changes nothing except
        // lastAudioFocusChange.
        switch (this.changeType) {
            case -3:
                this.listener.handleAudioFocusLossTransientCanDuck();
                break;
            case -2:
            case -1:
                // With muteOnlyOnLostAudioFocus set, every loss is handled like ducking, so
                // playback is never paused here.
                if (this.listener.agent.muteOnlyOnLostAudioFocus) {
                    fy.V("MediaPlayerAgent", "handleAudioFocusLoss muteOnlyOnLostAudioFocus: " + this.listener.agent.muteOnlyOnLostAudioFocus);
                    this.listener.handleAudioFocusLossTransientCanDuck();
                } else {
                    boolean isPlaying = this.listener.agent.isPlaying();
                    fy.V("MediaPlayerAgent", "handleAudioFocusLoss isPlaying: %s", Boolean.valueOf(isPlaying));
                    if (isPlaying) {
                        this.listener.agent.pausePlayback();
                        // The flag is set only when this task paused playback, so a gain does not
                        // start media that was already paused.
                        this.listener.agent.pausedOnFocusLoss = true;
                    }
                }
                break;
            case 1:
            case 2:
                fy.V("MediaPlayerAgent", "handleAudioFocusGain - muteOnlyOnLostAudioFocus: " + this.listener.agent.muteOnlyOnLostAudioFocus);
                if (!this.listener.agent.muteOnlyOnLostAudioFocus) {
                    // Undo whatever the previous focus loss did
                    if (this.listener.agent.lastAudioFocusChange == -2 || this.listener.agent.lastAudioFocusChange == -1) {
                        // For example, -2 while playing pauses playback and sets
                        // pausedOnFocusLoss; a following 1 sees -2 as the last change, resumes and
                        // clears the flag.
                        if (this.listener.agent.pausedOnFocusLoss) {
                            MediaPlayerAgent.resumePlayback(this.listener.agent);
                            this.listener.agent.pausedOnFocusLoss = false;
                        }
                    } else if (this.listener.agent.lastAudioFocusChange == -3 && this.listener.agent.mutedOnFocusLoss) {
                        MediaPlayerAgent.unmuteSound(this.listener.agent);
                        this.listener.agent.mutedOnFocusLoss = false;
                        break;
                    }
                } else if (this.listener.agent.mutedOnFocusLoss) {
                    // In mute-only mode the unmute depends on the flag alone, whatever the
                    // previous change was.
                    MediaPlayerAgent.unmuteSound(this.listener.agent);
                    this.listener.agent.mutedOnFocusLoss = false;
                    break;
                }
                break;
        }
        this.listener.agent.lastAudioFocusChange = this.changeType;
    }
}
