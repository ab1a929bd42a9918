/*
 * Tracks whether the proxy service is running by listening for its started and stopped broadcasts.
 * It keeps the state in clashRunning and calls every listener after each such broadcast. Until
 * register is called, nothing is received and clashRunning stays false.
 */
package com.pelmelio.remote

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.github.kr328.clash.common.constants.Intents

/** Follows the proxy service's started and stopped broadcasts. */
class Broadcasts(private val context: Application) {
    var clashRunning: Boolean = false
        private set

    /** Told after each change of [clashRunning]. */
    val listeners = mutableSetOf<() -> Unit>()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                Intents.ACTION_CLASH_STARTED -> clashRunning = true
                Intents.ACTION_CLASH_STOPPED -> clashRunning = false
                else -> return
            }
            // Iterates over a copy, so a listener can add or remove listeners while being called.
            listeners.toList().forEach { it() }
        }
    }

    fun register() {
        val filter = IntentFilter().apply {
            addAction(Intents.ACTION_CLASH_STARTED)
            addAction(Intents.ACTION_CLASH_STOPPED)
        }
        // From API 33 on, the receiver is registered as not exported, so other apps' broadcasts do
        // not reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        else context.registerReceiver(receiver, filter)
    }
}
