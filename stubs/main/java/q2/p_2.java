/* Stand-in for ExoPlayer's obfuscated log helper: g() warns of an unknown focus change. */
package q2;

public class p_2 {
    public static void g() {
        android.util.Log.w("AudioFocusManager", "Unknown focus change type");
    }
}
