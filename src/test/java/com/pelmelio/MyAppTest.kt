/*
 * Checks the state the app's start-up leaves by the time a test runs. The application is
 * registered with MyApp and the clash library, the locale and night mode are fixed, and the dialog
 * style is set. MMKV keeps values, Remote follows the clash broadcasts, toasts appear, and logging
 * is silenced.
 */
package com.pelmelio

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import com.github.kr328.clash.common.Global
import com.github.kr328.clash.common.constants.Intents
import com.orhanobut.logger.Logger
import com.pelmelio.app.MyApp
import com.pelmelio.app.toastWarning
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.remote.Remote
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.util.Locale

class MyAppTest : AppTest() {
    @Test
    fun startInitialisesTheApp() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, MyApp.context)
        assertSame(app, Global.application)
        assertEquals(Locale.CHINA, Locale.getDefault())
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertEquals(1, com.github.gzuliyujiang.dialog.DialogConfig.getDialogStyle())

        // MMKV keeps values
        assertTrue(ConfigHelper.instance.firstStart)
        // AppTest deletes the MMKV folder before each test, so firstStart is true here until
        // firstStartDone saves false.
        ConfigHelper.instance.firstStartDone()
        assertFalse(ConfigHelper.instance.firstStart)

        // Remote was launched in the main process and follows the service's broadcasts
        app.sendBroadcast(Intent(Intents.ACTION_CLASH_STARTED).setPackage(app.packageName))
        // Idling the main looper delivers the broadcast to its receiver before the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(Remote.broadcasts.clashRunning)

        "再按一次退出程序".toastWarning()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())

        // every log is suppressed
        Logger.e("hidden")
        // Even an error-level Logger call leaves nothing under the applog tag.
        assertTrue(ShadowLog.getLogsForTag("applog").isEmpty())
    }
}
