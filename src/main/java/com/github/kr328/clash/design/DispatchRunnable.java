package com.github.kr328.clash.design;

import android.media.AudioManager;

import com.google.android.exoplayer2.AudioFocusManager;
import com.google.android.exoplayer2.util.Log;

/**
 * Runnable that carries an int value to one of two handlers, with kind chosen by the constructor
 * used.
 */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int value;

    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ProxyDesign.showPage(value, (ProxyDesign) target);
                return;
            default:
                AudioFocusManager.AudioFocusListener listener = (AudioFocusManager.AudioFocusListener) target;
                int focusChange = value;
                AudioFocusManager manager = listener.this$0;
                // A transient loss, with or without ducking, shares the lower branch; loss and gain
                // each have their own handling; any other value is logged as unknown.
                if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK && focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    if (focusChange != AudioManager.AUDIOFOCUS_LOSS) {
                        if (focusChange != AudioManager.AUDIOFOCUS_GAIN) {
                            Log.w("AudioFocusManager", "Unknown focus change type: " + focusChange);
                        } else {
                            manager.setAudioFocusState(1);
                            manager.executePlayerCommand(1);
                        }
                    } else {
                        manager.executePlayerCommand(-1);
                        manager.abandonAudioFocusIfHeld();
                    }
                } else {
                    // When ducking is allowed, the lower path applies only when attributes exist and
                    // their content type is speech (1); otherwise the state becomes 3 and the method
                    // returns early.
                    if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                        com.google.android.exoplayer2.audio.AudioAttributes attributes = manager.audioAttributes;
                        if (attributes == null || attributes.contentType != 1) {
                            manager.setAudioFocusState(3);
                            return;
                        }
                    }
                    manager.executePlayerCommand(0);
                    manager.setAudioFocusState(2);
                }
                return;
        }
    }

    /**
     * Constructor argument order differs from the other overload (int first), which keeps the two
     * signatures distinct.
     */
    public DispatchRunnable(int value, ProxyDesign design) {
        kind = 0;
        this.value = value;
        target = design;
    }

    public DispatchRunnable(AudioFocusManager.AudioFocusListener listener, int value) {
        kind = 1;
        target = listener;
        this.value = value;
    }
}
