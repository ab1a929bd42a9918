/* Stand-in for the toast library's executor (not served), under the name MyApp uses: runs on the main thread. */
package z2

import android.os.Handler
import android.os.Looper

class a_2 {
    private val handler = Handler(Looper.getMainLooper())

    fun a(runnable: Runnable) {
        handler.post(runnable)
    }
}
