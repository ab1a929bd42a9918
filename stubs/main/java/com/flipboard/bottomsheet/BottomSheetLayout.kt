/*
 * Stand-in for flipboard's BottomSheetLayout (not served), with the obfuscated names ShopFragment
 * calls: l(view, null) shows a sheet at the bottom over the content, f(null) dismisses it, i() tells
 * whether one is showing.
 */
package com.flipboard.bottomsheet

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class BottomSheetLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var dim: View? = null
    private var sheet: View? = null

    /** showWithSheetView(view, transformer) */
    fun l(view: View, transformer: Any?) {
        f(null)
        (view.parent as? ViewGroup)?.removeView(view)
        dim = View(context).apply {
            setBackgroundColor(Color.argb(0x66, 0, 0, 0))
            setOnClickListener { f(null) }
        }
        addView(dim, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        sheet = view
    }

    /** dismissSheet(runAfterDismiss) */
    fun f(runAfterDismiss: Runnable?) {
        sheet?.let { removeView(it) }
        dim?.let { removeView(it) }
        sheet = null
        dim = null
        runAfterDismiss?.run()
    }

    /** isSheetShowing() */
    fun i(): Boolean = sheet != null
}
