/*
 * Registers an account by email and password, with an optional invite code and, when the server
 * config asks for it, an email verification code. initView wires the send-code and register
 * buttons and then requests the config. onConfig sets whether the code row is shown, and the
 * register check later reads that visibility. Each presenter reply comes back through an on*
 * callback, and every error ends as a warning from toastWarning. A successful registration logs
 * the user in and replaces the whole task with MainActivity.
 */
package com.pelmelio.ui.login

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.isVisible
import com.pelmelio.app.errorText
import com.pelmelio.app.toastWarning
import com.pelmelio.base.BaseActivity
import com.pelmelio.catrocket.R
import com.pelmelio.helper.UserHelper
import com.pelmelio.mvp.contract.RegisterContract
import com.pelmelio.mvp.presenter.RegisterPresenter
import com.pelmelio.mvp.request.RegisterRequest
import com.pelmelio.mvp.request.SendEmailVerifyRequest
import com.pelmelio.mvp.response.ConfigBean
import com.pelmelio.mvp.response.LoginBean
import com.pelmelio.net.ApiException
import com.pelmelio.ui.MainActivity

class RegisterActivity : BaseActivity<RegisterPresenter>(), RegisterContract.View {

    override fun initLayoutId(): Int = R.layout.activity_register

    override fun createPresenter() = RegisterPresenter(this)

    /**
     * Reads an edit text by id and trims it, so input of only spaces counts as empty in the checks
     * below.
     */
    private fun text(id: Int) = findViewById<AppCompatEditText>(id).text.toString().trim()

    override fun initView() {
        // Hidden until onConfig reports verification is on. If the config request fails, the row
        // stays hidden and registration goes ahead without a code.
        findViewById<View>(R.id.ll_code).isVisible = false
        findViewById<View>(R.id.tv_send).setOnClickListener {
            val email = text(R.id.et_email)
            if (email.isEmpty()) "请输入邮箱".toastWarning()
            else mPresenter?.send(SendEmailVerifyRequest().also { it.email = email })
        }
        findViewById<View>(R.id.tv_register).setOnClickListener {
            val request = RegisterRequest().also {
                it.email = text(R.id.et_email)
                it.password = text(R.id.et_password)
                // Blank optional fields are sent as null rather than as an empty string.
                it.email_code = text(R.id.et_code).ifEmpty { null }
                it.invite_code = text(R.id.et_invite).ifEmpty { null }
            }
            when {
                request.email.isNullOrEmpty() -> "请输入邮箱".toastWarning()
                request.password.isNullOrEmpty() -> "请输入密码".toastWarning()
                // The code is required only while its row is visible, so this check follows the
                // server config received in onConfig.
                findViewById<View>(R.id.ll_code).isVisible && request.email_code == null -> "请输入邮箱验证码".toastWarning()
                else -> mPresenter?.register(request)
            }
        }
        // Requested after the listeners are set, so a tap on register before the reply arrives
        // treats verification as off.
        mPresenter?.config()
    }

    override fun onConfig(bean: ConfigBean) {
        findViewById<View>(R.id.ll_code).isVisible = bean.is_email_verify == 1
    }

    override fun onConfigError(e: ApiException.RespException) {
        e.errorText().toastWarning()
    }

    override fun onSend(isSuccess: Boolean) {
        // A false result shows nothing.
        if (isSuccess) "验证码已发送".toastWarning()
    }

    override fun onSendError(e: ApiException.RespException) {
        e.errorText().toastWarning()
    }

    override fun onRegister(bean: LoginBean, email: String) {
        UserHelper.instance.login(bean, email)
        // NEW_TASK together with CLEAR_TASK drops every activity under MainActivity, so back does
        // not return to the registration screen.
        startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    override fun onRegisterError(e: ApiException.RespException) {
        e.errorText().toastWarning()
    }
}
