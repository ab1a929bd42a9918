/* Stand-in for ExoPlayer's audio focus manager (the members DispatchRunnable names): it keeps the focus state and the player command it was given. */
package com.google.android.exoplayer2;

public class AudioFocusManager {
    /** The audio attributes, if any. */
    public com.google.android.exoplayer2.audio.AudioAttributes audioAttributes;
    public int focusState;
    public int playerCommand;
    public boolean abandoned;

    public void abandonAudioFocusIfHeld() {
        // This only sets a flag, while the library gives the focus back.
        abandoned = true;
    }

    /** Tells the player to play (1), wait (0) or stop (-1). */
    public void executePlayerCommand(int command) {
        playerCommand = command;
    }

    public void setAudioFocusState(int state) {
        focusState = state;
    }

    /** The focus change listener of a manager. */
    public static class AudioFocusListener {
        public final AudioFocusManager this$0;

        public AudioFocusListener(AudioFocusManager manager) {
            this$0 = manager;
        }
    }
}
