/*
 * Robolectric tests of BootActivity's start sequence: fetching and saving the control file, the
 * signature check dialog, and routing to the agreement, welcome, login or main screen. boot()
 * waits for the first dialog, which here is the signature check, because CertUtils.check is false
 * in this build. bootBehindCheck dismisses that dialog, so routeControlData and onControlDataError
 * can be called directly with hand-made YAML. yml() always starts from the panel's apiUrl, and the
 * extra fields are added on top.
 */
package com.pelmelio

import com.pelmelio.helper.ConfigHelper
import com.pelmelio.helper.UserHelper
import com.pelmelio.ui.BootActivity
import com.pelmelio.ui.MainActivity
import com.pelmelio.ui.WelcomeActivity
import com.pelmelio.ui.login.LoginActivity
import com.pelmelio.utils.CertUtils
import com.pelmelio.net.ApiException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.yaml.snakeyaml.Yaml

class BootTest : AppTest() {

    /**
     * An extra pair keyed apiUrl would replace the panel URL, because the last duplicate key wins
     * in mapOf.
     */
    private fun yml(vararg fields: Pair<String, Any?>) = Yaml().dump(mapOf("apiUrl" to panel.url, *fields))

    private fun boot(): BootActivity {
        val activity = Robolectric.buildActivity(BootActivity::class.java).setup().get()
        waitFor { latestDialog() != null }
        return activity
    }

    /** Boots to the signature check, then goes on behind it. */
    private fun bootBehindCheck(): BootActivity = boot().also { latestDialog()!!.dismiss() }

    /**
     * Class name of the next started activity, or null when none was started.
     */
    private fun BootActivity.started() = nextStarted()?.component?.className

    @Test
    fun bootFetchesTheControlFileAndStopsAtTheSignatureCheck() {
        val activity = boot()
        // The dialog offers only quit and contact; while it is up, no screen starts and no base
        // URL is stored.
        assertFalse(CertUtils.check(activity))
        assertEquals(listOf("退出", "联系开发者"), latestDialog()!!.window!!.decorView.texts())
        assertNull(activity.nextStarted())
        assertEquals("", ConfigHelper.instance.baseUrl)
    }

    @Test
    fun firstStartShowsTheAgreementThenWelcome() {
        val activity = bootBehindCheck()
        // routeControlData stores the file, as the base URL assert shows, and then routes; with
        // show true the agreement dialog comes first.
        activity.routeControlData(yml("agreements" to mapOf("show" to true, "title" to "协议", "content" to "<b>请阅读</b>")))
        assertEquals(panel.url, ConfigHelper.instance.baseUrl)
        val dialog = latestDialog()!!
        // The HTML content is expected to show as plain text, without the bold tags.
        assertEquals(listOf("协议", "请阅读", "不同意", "同意"), dialog.window!!.decorView.texts())
        dialog.click("同意")
        assertEquals(WelcomeActivity::class.java.name, activity.started())

        val hidden = bootBehindCheck()
        // With show false the agreement is skipped even though content is set.
        hidden.routeControlData(yml("agreements" to mapOf("show" to false, "content" to "x")))
        assertEquals(WelcomeActivity::class.java.name, hidden.started())
    }

    @Test
    fun laterStartsGoToLoginOrMain() {
        // Marks the first start as done, so routing skips the agreement and welcome.
        ConfigHelper.instance.firstStartDone()
        val noAuth = bootBehindCheck()
        noAuth.routeControlData(yml())
        assertEquals(LoginActivity::class.java.name, noAuth.started())

        // With a stored auth, the boot goes to main instead of login.
        UserHelper.instance.auth = "Bearer x"
        val auth = bootBehindCheck()
        auth.routeControlData(yml())
        // Main may be reached only after a further step, so the test waits for either a start or
        // the activity finishing.
        waitFor { auth.nextStarted() != null || auth.isFinishing }
        assertEquals(MainActivity::class.java.name, auth.started())
    }

    @Test
    fun emptyOrBrokenControlFilesOfferARetry() {
        val activity = bootBehindCheck()
        // With no base URL stored, empty and unparseable files both give the fetch-failed retry
        // message.
        activity.routeControlData("")
        assertEquals("获取云端配置失败，请重试", latestDialog()!!.window!!.decorView.texts()[0])

        activity.routeControlData("apiUrl: [unclosed")
        assertEquals("获取云端配置失败，请重试", latestDialog()!!.window!!.decorView.texts()[0])

        // with a base URL kept from an earlier run the broken file still isn't saved
        assertTrue(ConfigHelper.instance.saveControlData(yml()))
        activity.routeControlData("apiUrl: [unclosed")
        assertEquals("云端配置处理失败，请重试", latestDialog()!!.window!!.decorView.texts()[0])
        assertNull(activity.nextStarted())
    }

    @Test
    fun saveControlDataKeepsOnlyAUsableFile() {
        // A file is refused when it cannot be parsed or has no apiUrl; while nothing has been
        // accepted, controlData stays null.
        assertFalse(ConfigHelper.instance.saveControlData("apiUrl: [unclosed"))
        assertFalse(ConfigHelper.instance.saveControlData("crispId: abc"))
        assertNull(ConfigHelper.instance.controlData)
        assertTrue(ConfigHelper.instance.saveControlData(yml("crispId" to "abc", "trafficLogShow" to false)))
        assertEquals("abc", ConfigHelper.instance.controlData!!.crispId)
        assertEquals(false, ConfigHelper.instance.controlData!!.trafficLogShow)
        assertEquals(panel.url, ConfigHelper.instance.baseUrl)
        // An empty file is refused, and the data saved earlier stays.
        assertFalse(ConfigHelper.instance.saveControlData(""))
        assertEquals("abc", ConfigHelper.instance.controlData!!.crispId)
    }

    @Test
    fun aFailedFetchGoesOnOnlyWithAnEarlierBaseUrl() {
        val activity = bootBehindCheck()
        // A 500 response error, used three times: first with no base URL, then with one, then with
        // auth as well.
        val error = ApiException.RespException(Exception(), 500, "x")
        // With no saved base URL, the error only offers a retry.
        activity.onControlDataError(error)
        assertEquals("获取云端配置失败，请重试", latestDialog()!!.window!!.decorView.texts()[0])

        ConfigHelper.instance.saveControlData(yml())
        // With a base URL saved, the same error goes on to login.
        activity.onControlDataError(error)
        assertEquals(LoginActivity::class.java.name, activity.started())

        UserHelper.instance.auth = "Bearer x"
        val auth = bootBehindCheck()
        auth.onControlDataError(error)
        waitFor { auth.nextStarted() != null }
        assertEquals(MainActivity::class.java.name, auth.started())
    }

    @Test
    fun aRefusedRequestLeadsToLogin() {
        // A 403 on the control file request must clear the stale auth and open login.
        panel.controlStatus = 403
        UserHelper.instance.auth = "Bearer stale"
        val activity = Robolectric.buildActivity(BootActivity::class.java).setup().get()
        waitFor { activity.nextStarted() != null }
        assertEquals(LoginActivity::class.java.name, activity.started())
        assertEquals("", UserHelper.instance.auth)
    }
}
