/*
 * Runs as a started service. Each start command downloads a configuration from the configured
 * subscription URL off the main thread, loads it into the core and broadcasts that the proxy
 * started. Any failure is logged, shown as a warning toast and stops the service. Destroying the
 * service cancels pending work, resets the core and broadcasts the stop.
 */
package com.github.kr328.clash.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.github.kr328.clash.common.constants.Intents
import com.github.kr328.clash.common.log.Log
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.service.util.sendBroadcastSelf
import com.pelmelio.app.ENV
import com.pelmelio.app.toastWarning
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/** Fetches the user's subscription, loads it into the core, and tells the app it started or stopped. */
class ClashService : Service() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        scope.launch {
            try {
                val config = withContext(Dispatchers.IO) {
                    // use closes the response on every path; a non-success status throws with its
                    // code, and the catch below turns that into the toast.
                    OkHttpClient().newCall(Request.Builder().url(ENV.API.SUB_URL).build()).execute().use {
                        if (!it.isSuccessful) error("订阅获取失败（${it.code}）")
                        it.body!!.string()
                    }
                }
                Clash.load(config)
                sendBroadcastSelf(Intent(Intents.ACTION_CLASH_STARTED))
            } catch (e: Exception) {
                Log.d("start failed", e)
                (e.message ?: "连接失败").toastWarning()
                stopSelf()
            }
        }
        // Not sticky, so the system does not restart the service after killing it.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // The scope is cancelled first so a download still running cannot load the core after the
        // reset.
        scope.cancel()
        Clash.reset()
        sendBroadcastSelf(Intent(Intents.ACTION_CLASH_STOPPED))
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
