/*
 * Sets a view's minimum height from a float, dropping any fraction.
 */
package com.github.kr328.clash.design.util

import android.view.View

fun bindMinHeight(view: View, height: Float) {
    view.minimumHeight = height.toInt()
}
