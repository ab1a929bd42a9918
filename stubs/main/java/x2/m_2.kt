/* Stand-in for the toast library's entry (not served), under the name MyApp uses: application a, holder b, executor c. */
package x2

import android.app.Application
import android.widget.Toast

object m_2 {
    @JvmField
    var a: Application? = null

    @JvmField
    var b: l_2? = null

    @JvmField
    var c: z2.a_2? = null

    fun warning(text: CharSequence) {
        c?.a {
            val context = b?.b ?: a ?: return@a
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }
    }
}
