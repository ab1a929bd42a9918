/*
 * Lets the user reset a forgotten password in two steps: send a verification code to the typed
 * email, then submit the email, code and new password. Inputs are checked locally first, and a
 * warning toast names the first empty field. Results and errors come back through the
 * ForgetContract callbacks and are shown as toasts.
 */
package com.pelmelio.ui.login

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.pelmelio.app.errorText
import com.pelmelio.app.toastWarning
import com.pelmelio.base.BaseActivity
import com.pelmelio.catrocket.R
import com.pelmelio.mvp.contract.ForgetContract
import com.pelmelio.mvp.presenter.ForgetPresenter
import com.pelmelio.mvp.request.ResetPwdRequest
import com.pelmelio.mvp.request.SendEmailVerifyRequest
import com.pelmelio.net.ApiException

class ForgetActivity : BaseActivity<ForgetPresenter>(), ForgetContract.View {

    override fun initLayoutId(): Int = R.layout.activity_forget

    override fun createPresenter() = ForgetPresenter(this)

    /**
     * Reads an edit text's trimmed content, so input made only of spaces counts as empty.
     */
    private fun text(id: Int) = findViewById<AppCompatEditText>(id).text.toString().trim()

    override fun initView() {
        findViewById<View>(R.id.tv_send).setOnClickListener {
            val email = text(R.id.et_email)
            if (email.isEmpty()) "请输入邮箱".toastWarning()
            else mPresenter?.send(SendEmailVerifyRequest().also { it.email = email })
        }
        findViewById<View>(R.id.tv_reset).setOnClickListener {
            val request = ResetPwdRequest().also {
                it.email = text(R.id.et_email)
                it.email_code = text(R.id.et_code)
                it.password = text(R.id.et_password)
            }
            when {
                // Fields are checked in the order email, code, password, so only the first empty
                // one is reported; with both email and code empty, the toast asks for the email.
                request.email.isNullOrEmpty() -> "请输入邮箱".toastWarning()
                request.email_code.isNullOrEmpty() -> "请输入邮箱验证码".toastWarning()
                request.password.isNullOrEmpty() -> "请输入新密码".toastWarning()
                else -> mPresenter?.resetPwd(request)
            }
        }
    }

    override fun onSend(isSuccess: Boolean) {
        // A false result shows nothing.
        if (isSuccess) "验证码已发送".toastWarning()
    }

    override fun onSendError(e: ApiException.RespException) {
        e.errorText().toastWarning()
    }

    /** Back to the login screen that opened this one. */
    override fun onResetPwd(isSuccess: Boolean) {
        if (!isSuccess) return
        "密码已重置，请重新登录".toastWarning()
        finish()
    }

    override fun onResetPwdError(e: ApiException.RespException) {
        e.errorText().toastWarning()
    }
}
