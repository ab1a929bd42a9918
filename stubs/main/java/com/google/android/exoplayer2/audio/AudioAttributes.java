/* Stand-in for ExoPlayer's audio attributes: the content type (1 speech). */
package com.google.android.exoplayer2.audio;

public class AudioAttributes {
    public int contentType;
}
