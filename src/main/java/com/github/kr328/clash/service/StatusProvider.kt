package com.github.kr328.clash.service

import android.content.Context
import com.github.kr328.clash.common.Global

/** Whether the proxy should come back after a reboot: the user's last start or stop. */
object StatusProvider {
    /**
     * The preferences are looked up on each access, so Global.application only needs to be set by
     * the first read or write.
     */
    private val preferences get() = Global.application.getSharedPreferences("service", Context.MODE_PRIVATE)

    /**
     * False until a value has been stored.
     */
    var shouldStartClashOnBoot: Boolean
        get() = preferences.getBoolean("start_on_boot", false)
        set(value) {
            // apply writes to disk asynchronously; reads in the same process see the new value at
            // once.
            preferences.edit().putBoolean("start_on_boot", value).apply()
        }
}
