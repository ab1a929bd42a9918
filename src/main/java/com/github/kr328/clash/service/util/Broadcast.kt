/*
 * Sends broadcasts restricted to this app's own package, including the notice that the service was
 * recreated.
 */
package com.github.kr328.clash.service.util

import android.content.Context
import android.content.Intent
import com.github.kr328.clash.common.constants.Intents

fun Context.sendBroadcastSelf(intent: Intent) {
    sendBroadcast(intent.setPackage(packageName))
}

fun sendServiceRecreated(context: Context) {
    context.sendBroadcastSelf(Intent(Intents.ACTION_SERVICE_RECREATED))
}
