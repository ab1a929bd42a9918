/*
 * launch creates and registers the shared Broadcasts; it must run before broadcasts is read,
 * because the property is lateinit.
 */
package com.pelmelio.remote

import com.github.kr328.clash.common.Global

object Remote {
    lateinit var broadcasts: Broadcasts
        private set

    fun launch() {
        broadcasts = Broadcasts(Global.application)
        broadcasts.register()
    }
}
