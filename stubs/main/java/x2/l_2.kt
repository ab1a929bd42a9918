/* Stand-in for the toast library's activity holder (not served), under the name MyApp uses. */
package x2

import android.app.Activity
import android.app.Application

class l_2 {
    @JvmField
    var a: Application? = null

    /** The resumed activity, if any. */
    @JvmField
    var b: Activity? = null
}
