/* Stand-in for AndroidPicker's global dialog config (not served), under the name MyApp uses: style a, colours b. */
package u0

import com.github.gzuliyujiang.dialog.DialogColor

object f_2 {
    @JvmField
    var a: Int = 0

    @JvmField
    var b: DialogColor? = null
}
