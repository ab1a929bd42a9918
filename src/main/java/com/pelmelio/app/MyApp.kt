/*
 * Application subclass that performs the process-wide setup. attachBaseContext passes the app to
 * Global first. onCreate then stores the instance behind the static context accessor, which ENV's
 * folder paths depend on, and runs initialization. That step sets the locale and light theme,
 * registers lifecycle callbacks, silences logging, and opens MMKV storage. It also styles dialogs
 * and prepares update support. Finally it launches Remote in the main process or reports a
 * recreated service from any other process.
 */
package com.pelmelio.app

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

import androidx.appcompat.app.AppCompatDelegate

import com.github.gzuliyujiang.dialog.DialogColor
import com.github.gzuliyujiang.dialog.DialogConfig
import com.github.kr328.clash.common.Global
import com.github.kr328.clash.common.compat.getCurrentProcessName
import com.github.kr328.clash.common.log.Log
import com.github.kr328.clash.service.util.sendServiceRecreated
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.LogcatLogStrategy
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.pelmelio.catrocket.R
import com.pelmelio.remote.Remote
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel

import dagger.hilt.android.HiltAndroidApp

import java.util.Locale

import update.UpdateAppUtils

/**
 * 应用入口，负责全局初始化
 */
@HiltAndroidApp(Application::class)
class MyApp : Hilt_MyApp() {

    companion object {
        @SuppressLint("StaticFieldLeak")
        private lateinit var instance: MyApp

        val context: MyApp
            get() = instance
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)

        Global.init(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Must come before initialization, because MMKV.initialize reads
        // ENV.APP.MMKV_CACHE_FOLDER, which dereferences context. Reading context before this
        // assignment throws UninitializedPropertyAccessException.
        instance = this
        //全局初始化操作
        initialization()
    }

    /** 全局初始化操作 */
    private fun initialization() {
        Locale.setDefault(Locale.CHINA)

        //关闭暗黑模式
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        //注册全局Activity生命周期监听，保留已设置的样式，否则使用默认样式
        val appExecutors = x2.m_2.c
        x2.m_2.a = this
        val lifecycleHolder = x2.l_2()
        x2.m_2.b = lifecycleHolder
        val application = x2.m_2.a
        lifecycleHolder.a = application
        val lifecycleCallbacks = x2.a_2.a()
        application?.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        x2.m_2.c = appExecutors ?: z2.a_2()

        //日志配置，所有日志均不输出
        val formatStrategy = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(false)
            .methodCount(1)
            .tag("applog")
            .logStrategy(LogcatLogStrategy())
            .build()
        Logger.addLogAdapter(object : AndroidLogAdapter(formatStrategy) {
            override fun isLoggable(priority: Int, tag: String?): Boolean = false
        })
        //日志配置完毕

        //MMKV配置
        MMKV.initialize(this, ENV.APP.MMKV_CACHE_FOLDER, MMKVLogLevel.LevelNone)
        //MMKV配置完毕

        // 设置全局dialog样式
        DialogConfig.setDialogStyle(1)

        // 设置全局dialog配置
        val dialogColor = DialogColor()
        dialogColor.cancelTextColor(getAsColor(R.color.black_6))
        dialogColor.okTextColor(getAsColor(R.color.blue_677))
        dialogColor.titleTextColor(getAsColor(R.color.black_6))
        DialogConfig.setDialogColor(dialogColor)

        //AppUpdate远程更新配置
        UpdateAppUtils.init(this)
        //AppUpdate配置完毕

        // initialize remote service
        val processName = getCurrentProcessName(this)

        Log.d("Process $processName started")

        // Only the process named after the package launches Remote; any other process of the app
        // calls sendServiceRecreated instead.
        if (processName == this.packageName) {
            Remote.launch()
        } else {
            sendServiceRecreated(this)
        }

    }

    /**
     * Global.destroy is tied to garbage-collector finalization of this object, not to any
     * lifecycle callback.
     */
    protected fun finalize() {
        Global.destroy()
    }

}
