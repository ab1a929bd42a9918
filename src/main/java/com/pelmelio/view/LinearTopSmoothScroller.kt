package com.pelmelio.view

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

/** Scrolls the target row to the top of the list; [slow] halves the speed. */
class LinearTopSmoothScroller(context: Context, private val slow: Boolean) : LinearSmoothScroller(context) {
    /**
     * Puts the target row's top at the list's top, even when the row is already visible.
     */
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START

    /**
     * The value is milliseconds per pixel, so doubling it halves the speed, e.g. 0.5 ms/px becomes
     * 1 ms/px.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
        super.calculateSpeedPerPixel(displayMetrics) * if (slow) 2 else 1
}
