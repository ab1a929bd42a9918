/*
 * Starts the Clash service after device boot or after this app is updated, only when
 * StatusProvider's boot-start flag is set, and ignores every other action.
 */
package com.pelmelio.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.github.kr328.clash.service.StatusProvider
import com.pelmelio.utils.startClashService

class RestartReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_BOOT_COMPLETED,
            Intent.ACTION_MY_PACKAGE_REPLACED -> {
                if (StatusProvider.shouldStartClashOnBoot)
                    startClashService(context)
            }
            else -> return
        }
    }
}
