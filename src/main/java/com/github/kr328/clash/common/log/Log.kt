/*
 * Writes debug lines, optionally with a throwable, under one fixed tag.
 */
package com.github.kr328.clash.common.log

object Log {
    private const val TAG = "ClashForAndroid"

    fun d(message: String, throwable: Throwable? = null) {
        android.util.Log.d(TAG, message, throwable)
    }
}
