/*
 * Keeps the Application handed to init, which must run before application is read, and an
 * IO-dispatcher scope whose SupervisorJob destroy cancels along with all its children.
 */
package com.github.kr328.clash.common

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/** Process-wide application handle and background scope of the proxy core. */
object Global : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO) {
    lateinit var application: Application
        private set

    fun init(application: Application) {
        this.application = application
    }

    fun destroy() {
        cancel()
    }
}
