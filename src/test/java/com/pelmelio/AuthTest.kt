/*
 * Robolectric tests of the welcome, login, register and forgot-password screens against the panel
 * object that the tests share. Each flow types into the form, taps a button and then checks the
 * toast, the next started activity or the stored credentials. toastAfter clears old toasts and
 * waits for a new one, so each assert sees only the message that its own tap produced. Most tests
 * first call booted(), which gives the screens the panel URL that a boot would have saved in
 * ConfigHelper.
 */
package com.pelmelio

import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import com.pelmelio.catrocket.R
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.helper.UserHelper
import com.pelmelio.ui.MainActivity
import com.pelmelio.ui.WelcomeActivity
import com.pelmelio.ui.WelcomeFragment
import com.pelmelio.ui.login.ForgetActivity
import com.pelmelio.ui.login.LoginActivity
import com.pelmelio.ui.login.RegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

class AuthTest : AppTest() {
    /**
     * Both helpers find views by id on the activity; type replaces the field's text, and tap runs
     * its click listener as a user tap would.
     */
    private fun android.app.Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun android.app.Activity.tap(id: Int) = findViewById<View>(id).performClick()

    private fun toastAfter(action: () -> Unit): String {
        // Reset first, or a toast from an earlier step would end the wait below at once.
        ShadowToast.reset()
        action()
        // The toast can come after a panel reply, so the test polls until one appears.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    /** The boot's panel URL, as a start would have saved it. */
    private fun booted() = ConfigHelper.instance.saveControlData("apiUrl: ${panel.url}")

    @Test
    fun welcomeShowsThreePagesAndTheLastOpensLogin() {
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // Sorted by the position argument, so the lists below are in page order whatever order the
        // fragment manager keeps.
        val pages = activity.supportFragmentManager.fragments.filterIsInstance<WelcomeFragment>().sortedBy { it.requireArguments().getInt("position") }
        assertEquals(listOf("一键连接", "全球节点", "安全稳定"), pages.map { it.requireView().findViewById<android.widget.TextView>(R.id.tv_title).text.toString() })
        // Only the third page shows the start button.
        assertEquals(listOf(false, false, true), pages.map { it.requireView().findViewById<View>(R.id.tv_start).isVisible })
        pages.last().requireView().findViewById<View>(R.id.tv_start).performClick()
        // Tapping start on the last page must clear the first-start flag and open login.
        assertFalse(ConfigHelper.instance.firstStart)
        assertEquals(LoginActivity::class.java.name, activity.nextStarted()!!.component!!.className)
    }

    @Test
    fun loginKeepsTheCredentialsAndOpensMain() {
        booted()
        val user = panel.addUser("cat@rocket.io", "password1")
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The register and forget links each open their screen before any login attempt.
        activity.tap(R.id.tv_register)
        assertEquals(RegisterActivity::class.java.name, activity.takeStarted())
        activity.tap(R.id.tv_forget)
        assertEquals(ForgetActivity::class.java.name, activity.takeStarted())

        // The empty email is reported before the empty password.
        assertEquals("请输入邮箱", toastAfter { activity.tap(R.id.tv_login) })
        activity.type(R.id.et_email, "cat@rocket.io")
        assertEquals("请输入密码", toastAfter { activity.tap(R.id.tv_login) })
        activity.type(R.id.et_password, "wrong")
        assertEquals("邮箱或密码错误", toastAfter { activity.tap(R.id.tv_login) })
        // A failed login must leave the stored auth empty.
        assertEquals("", UserHelper.instance.auth)

        activity.type(R.id.et_password, "password1")
        // The right password must store the panel user's auth and token and open MainActivity.
        activity.tap(R.id.tv_login)
        waitFor { activity.nextStarted() != null }
        assertEquals(MainActivity::class.java.name, activity.nextStarted()!!.component!!.className)
        assertEquals(user.auth, UserHelper.instance.auth)
        assertEquals(user.token, UserHelper.instance.token)

        // the last email fills the form after logout
        UserHelper.instance.clear()
        // A fresh LoginActivity reads the remembered email from storage, not from the old
        // activity.
        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals("cat@rocket.io", again.findViewById<EditText>(R.id.et_email).text.toString())
    }

    @Test
    fun registerChecksTheMailedCodeThenLogsIn() {
        booted()
        // With email verification on, the register form must show its code row.
        panel.emailVerify = true
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        // The code row is shown only after the screen has set itself up, so the test waits for it
        // instead of reading it straight after setup.
        waitFor { activity.findViewById<View>(R.id.ll_code).isVisible }
        activity.type(R.id.et_email, "new@rocket.io")
        activity.type(R.id.et_password, "password1")
        assertEquals("请输入邮箱验证码", toastAfter { activity.tap(R.id.tv_register) })
        assertEquals("验证码已发送", toastAfter { activity.tap(R.id.tv_send) })
        val code = panel.codes.getValue("new@rocket.io")
        // Picks a six-digit code that differs from the mailed one, so the wrong-code path is
        // certain whatever code the panel made.
        activity.type(R.id.et_code, if (code == "111111") "222222" else "111111")
        assertEquals("邮箱验证码有误", toastAfter { activity.tap(R.id.tv_register) })
        // A refused code must not open any screen.
        assertNull(activity.nextStarted())

        activity.type(R.id.et_code, code)
        activity.tap(R.id.tv_register)
        waitFor { activity.nextStarted() != null }
        assertEquals(MainActivity::class.java.name, activity.nextStarted()!!.component!!.className)
        // The auth stored after registering must be the one the panel issued to the new account.
        assertEquals(panel.users.getValue("new@rocket.io").auth, UserHelper.instance.auth)
    }

    @Test
    fun registerRefusesAShortPasswordByTheFieldError() {
        booted()
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        // Without email verification, the code row stays hidden.
        waitFor { !activity.findViewById<View>(R.id.ll_code).isVisible }
        activity.type(R.id.et_email, "new@rocket.io")
        // short has 5 characters, fewer than the 8 that the expected message names.
        activity.type(R.id.et_password, "short")
        assertEquals("密码必须大于8个字符", toastAfter { activity.tap(R.id.tv_register) })
    }

    @Test
    fun forgetResetsThePasswordAndGoesBack() {
        booted()
        val user = panel.addUser("cat@rocket.io", "password1")
        val activity = Robolectric.buildActivity(ForgetActivity::class.java).setup().get()
        activity.type(R.id.et_email, "cat@rocket.io")
        assertEquals("验证码已发送", toastAfter { activity.tap(R.id.tv_send) })
        activity.type(R.id.et_password, "password2")
        // Uses 000000 unless the panel happened to mail that code, in which case it uses 999999,
        // so the first reset attempt is always wrong.
        activity.type(R.id.et_code, "000000".takeIf { it != panel.codes["cat@rocket.io"] } ?: "999999")
        assertEquals("邮箱验证码有误", toastAfter { activity.tap(R.id.tv_reset) })
        activity.type(R.id.et_code, panel.codes.getValue("cat@rocket.io"))
        // The right code must show the re-login message and finish the screen.
        assertEquals("密码已重置，请重新登录", toastAfter { activity.tap(R.id.tv_reset) })
        assertTrue(activity.isFinishing)
        // Checked on the panel's user record, so the new password must have reached the panel.
        assertEquals("password2", user.password)
    }
}
