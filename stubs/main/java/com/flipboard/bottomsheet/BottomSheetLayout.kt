/*
 * Stand-in for flipboard's BottomSheetLayout (not served), with the members ShopFragment calls:
 * showWithSheetView shows a sheet at the bottom over the content, dismissSheet dismisses it,
 * isSheetShowing tells whether one is showing.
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

    /**
     * The transformer is ignored and the sheet shows without animation, unlike the library.
     */
    fun showWithSheetView(view: View, transformer: Any?) {
        dismissSheet()
        (view.parent as? ViewGroup)?.removeView(view)
        dim = View(context).apply {
            setBackgroundColor(Color.argb(0x66, 0, 0, 0))
            setOnClickListener { dismissSheet() }
        }
        addView(dim, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        sheet = view
    }

    fun dismissSheet() {
        sheet?.let { removeView(it) }
        dim?.let { removeView(it) }
        sheet = null
        dim = null
    }

    fun isSheetShowing(): Boolean = sheet != null
}
