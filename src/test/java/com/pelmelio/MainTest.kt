package com.pelmelio

import android.content.Intent
import android.os.Looper
import com.github.kr328.clash.common.constants.Intents
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelmelio.app.MyApp
import com.pelmelio.app.compareVersion
import com.pelmelio.catrocket.R
import com.pelmelio.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import update.UpdateAppUtils

class MainTest : AppTest() {
    @Test
    fun mainShowsTheSignatureNoticeAndSwitchesTabs() {
        loggedIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(listOf("退出", "联系开发者"), latestDialog()!!.window!!.decorView.texts())
        latestDialog()!!.dismiss()
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)
        assertEquals(3, nav.menu.size())
        assertTrue(activity.mHomeFragment.isAdded && !activity.mHomeFragment.isHidden)
        nav.selectedItemId = R.id.item_mine
        // Fragment show and hide run as posted transactions, so the looper must be drained before
        // visibility is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.mMineFragment.isVisible)
        assertTrue(activity.mHomeFragment.isHidden)
        // the Mine tab's empty-plan card leads to the shop tab
        waitFor { activity.findViewById<android.view.View>(R.id.sl_plan_none).isShown }
        activity.tap(R.id.sl_plan_none)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.item_shop, nav.selectedItemId)
        assertTrue(activity.mMineFragment.isHidden)
    }

    @Test
    fun versionCheckOffersTheJumpOrTheUpdater() {
        // With the jump enabled, the check shows the app's own dialog rather than the updater's
        // AlertDialog, and the force flag makes it impossible to cancel.
        loggedIn("versionUpdateJump: true\nversionUpdateForce: true")
        // Only the part before the bar appears in the dialog as the latest version.
        panel.version = "4.2.0|修复问题"
        val jump = main()
        jump.mPresenter!!.version()
        waitFor { latestDialog() != null }
        val texts = latestDialog()!!.window!!.decorView.texts()
        assertEquals(listOf("发现新版本", "当前版本：4.1.7\n最新版本：4.2.0\n是否跳转至下载页？", "确定"), texts)
        assertFalse(shadowOf(latestDialog()!!).isCancelable)
    }

    @Test
    fun versionCheckWithoutJumpUsesTheUpdaterAndSameVersionShowsNothing() {
        loggedIn()
        val same = main()
        same.mPresenter!!.version()
        waitFor { panel.users.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(latestDialog())
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        // 4.1.10 is newer than 4.1.7 only when the parts are compared as numbers, since 10 > 7.
        panel.version = "4.1.10"
        same.mPresenter!!.version()
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals("当前版本：4.1.7\n最新版本：4.1.10", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        // The positive button starts the download, and the test then waits for the file to be
        // written.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { UpdateAppUtils.downloaded?.exists() == true }
        assertEquals("catrocket update", UpdateAppUtils.downloaded!!.readText())
    }

    @Test
    fun compareVersionIsNumericPartByPart() {
        assertTrue(compareVersion("4.1.10"))
        assertTrue(compareVersion("5"))
        assertFalse(compareVersion("4.1.7"))
        assertFalse(compareVersion("4.0.99"))
        assertFalse(compareVersion(""))
    }

    @Test
    fun backPressWarnsThenGoesHomeWhileTheProxyRuns() {
        loggedIn()
        val activity = main()
        // With no proxy running, the first back press only warns.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())


        // The broadcast marks the proxy as running, and the activity built after it sees that
        // state.
        MyApp.context.sendBroadcast(Intent(Intents.ACTION_CLASH_STARTED).setPackage(MyApp.context.packageName))
        val running = main()
        running.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("再按一次返回桌面", ShadowToast.getTextOfLatestToast())
        // A second press while running sends the app home instead of finishing, so the proxy keeps
        // its process.
        running.onBackPressed()
        val home = shadowOf(running).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, home.action)
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME))
        assertFalse(running.isFinishing)
    }
}
