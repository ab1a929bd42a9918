/* Stand-in for ExoPlayer's log helper: warnings go to Android's log. */
package com.google.android.exoplayer2.util;

public final class Log {
    public static void w(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
