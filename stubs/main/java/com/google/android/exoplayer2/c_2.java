/* Stand-in for ExoPlayer's obfuscated audio focus manager (the members DispatchRunnable names): it keeps the focus state and the player command it was given. */
package com.google.android.exoplayer2;

public class c_2 {
    /** The audio attributes, if any; their d is the content type. */
    public com.google.android.exoplayer2.audio.a_2 d;
    public int focusState;
    public int playerCommand;
    public boolean abandoned;

    /** Abandons audio focus. */
    public void a() {
        abandoned = true;
    }

    /** Tells the player to play (1), wait (0) or stop (-1). */
    public void b(int command) {
        playerCommand = command;
    }

    /** Sets the focus state. */
    public void d(int state) {
        focusState = state;
    }

    /** The focus change listener of a manager. */
    public static class a_2 {
        public final c_2 this$0;

        public a_2(c_2 manager) {
            this$0 = manager;
        }
    }
}
