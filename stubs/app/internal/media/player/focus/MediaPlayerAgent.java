// Stand-in for the HMS ads SDK media-player agent: holds the play and mute state the focus tasks change.
package app.internal.media.player.focus;

import com.huawei.hms.ads.gh;
import com.huawei.hms.ads.gl;
import com.huawei.hms.ads.gn;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class MediaPlayerAgent {
    public static Executor taskExecutor = Runnable::run;

    public boolean soundMuted;
    public boolean mutedOnFocusLoss;
    public boolean muteOnlyOnLostAudioFocus;
    public boolean pausedOnFocusLoss;
    public boolean playing;
    public int lastAudioFocusChange;
    public String currentSource;
    public List<gl> focusChangeListeners = new CopyOnWriteArrayList<>();
    public List<gh> playModeChangeListeners = new CopyOnWriteArrayList<>();
    public List<gn> playStatesListeners = new CopyOnWriteArrayList<>();

    public boolean isPlaying() {
        return playing;
    }

    public void pausePlayback() {
        playing = false;
    }

    public static void resumePlayback(MediaPlayerAgent agent) {
        agent.playing = true;
    }

    public static void muteSound(MediaPlayerAgent agent) {
        agent.soundMuted = true;
    }

    public static void unmuteSound(MediaPlayerAgent agent) {
        agent.soundMuted = false;
    }

    public static void onPlayerSourceMatched(MediaPlayerAgent agent) {
    }

    public static void onSourceMatched(MediaPlayerAgent agent) {
    }
}
