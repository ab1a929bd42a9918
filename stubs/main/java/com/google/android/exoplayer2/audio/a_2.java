/* Stand-in for ExoPlayer's obfuscated audio attributes: d is the content type (1 speech). */
package com.google.android.exoplayer2.audio;

public class a_2 {
    public int d;
}
