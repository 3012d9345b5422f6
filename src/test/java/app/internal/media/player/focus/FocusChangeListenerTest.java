/*
 * Checks how FocusChangeListener turns audio-focus changes into changes on the MediaPlayerAgent
 * passed to its constructor. A duckable transient loss mutes, and a later gain unmutes unless the
 * user had muted. A full loss pauses playback and a gain resumes it. With muteOnlyOnLostAudioFocus
 * set, a full loss mutes instead of pausing. The tests read the agent's fields directly after each
 * change.
 */
package app.internal.media.player.focus;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FocusChangeListenerTest {
    @Test
    public void duckingMutesAndGainUnmutesButNotWhatTheUserMuted() {
        MediaPlayerAgent agent = new MediaPlayerAgent();
        FocusChangeListener listener = new FocusChangeListener(agent);

        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertTrue(agent.soundMuted);

        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertFalse(agent.soundMuted);

        // The user's mute comes before the duck, so the gain that follows must leave soundMuted
        // true: the listener only undoes a mute it made itself.
        MediaPlayerAgent.muteSound(agent);
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(agent.soundMuted);
    }

    @Test
    public void lossPausesPlaybackAndGainResumesIt() {
        MediaPlayerAgent agent = new MediaPlayerAgent();
        // playing is set before the listener is built, so the loss has playback to pause.
        agent.playing = true;
        FocusChangeListener listener = new FocusChangeListener(agent);

        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(agent.isPlaying());

        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(agent.isPlaying());
    }

    @Test
    public void muteOnlyModeMutesInsteadOfPausing() {
        MediaPlayerAgent agent = new MediaPlayerAgent();
        agent.playing = true;
        agent.muteOnlyOnLostAudioFocus = true;
        FocusChangeListener listener = new FocusChangeListener(agent);

        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        // In mute-only mode playback keeps running through the loss; only the sound is muted.
        assertTrue(agent.isPlaying());
        assertTrue(agent.soundMuted);

        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertFalse(agent.soundMuted);
    }
}
