package com.github.kr328.clash.design.ui

/** Window insets a screen keeps clear, in pixels. */
data class Insets(val start: Int, val top: Int, val end: Int, val bottom: Int) {
    companion object {
        /**
         * Zero on every side. Surface starts from this until real insets are assigned.
         */
        val EMPTY = Insets(0, 0, 0, 0)
    }
}
