/* Stand-in for UpdateAppUtils (not served): a dialog with title and content; confirming downloads the apk. */
package update

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.os.Bundle
import model.UiConfig
import model.UpdateConfig
import java.io.File
import java.net.URL

object UpdateAppUtils {
    private var top: Activity? = null
    private var apkUrl = ""
    private var title = ""
    private var content = ""
    private var updateConfig = UpdateConfig()
    private var uiConfig = UiConfig()

    /** The last download, once finished. */
    var downloaded: File? = null
        private set

    @JvmStatic
    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) { top = activity }
            override fun onActivityPaused(activity: Activity) { if (top === activity) top = null }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    @JvmStatic
    fun getInstance(): UpdateAppUtils = this

    fun apkUrl(url: String?) = apply { apkUrl = url.orEmpty() }
    fun updateTitle(text: String) = apply { title = text }
    fun updateContent(text: String) = apply { content = text }
    fun updateConfig(config: UpdateConfig) = apply { updateConfig = config }
    fun uiConfig(config: UiConfig) = apply { uiConfig = config }

    /**
     * Only force is read here, unlike the library. With no resumed activity, nothing is shown.
     */
    fun update() {
        val activity = top ?: return
        val builder = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(content)
            .setCancelable(!updateConfig.force)
            .setPositiveButton("立即更新") { _, _ -> download() }
        if (!updateConfig.force) builder.setNegativeButton("取消", null)
        builder.show()
    }

    private fun download() {
        val url = apkUrl
        val target = File(updateConfig.apkSavePath, updateConfig.apkSaveName)
        Thread {
            try {
                target.parentFile?.mkdirs()
                URL(url).openStream().use { input -> target.outputStream().use { input.copyTo(it) } }
                // The file is only saved, while the library goes on to install it.
                downloaded = target
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }
}
