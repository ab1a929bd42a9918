/*
 * A lazily created Handler on the main looper; runOnUiThread posts a runnable there, after an
 * optional delay.
 */
package com.pelmelio.utils

import android.os.Handler
import android.os.Looper

class MainLooper private constructor() : Handler(Looper.getMainLooper()) {
    fun runOnUiThread(runnable: Runnable, delayMillis: Long = 0L) {
        postDelayed(runnable, delayMillis)
    }

    companion object {
        val instance: MainLooper by lazy { MainLooper() }
    }
}
