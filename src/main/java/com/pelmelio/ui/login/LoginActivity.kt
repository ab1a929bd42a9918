/*
 * Logs the user in. The email field starts with UserHelper's last logged-in email, and a click
 * checks for an empty email or password before LoginPresenter runs. A successful login is stored
 * through UserHelper and opens MainActivity. The register and forget buttons open their own
 * screens on top of this one.
 */
package com.pelmelio.ui.login

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.pelmelio.app.errorText
import com.pelmelio.app.toastWarning
import com.pelmelio.base.BaseActivity
import com.pelmelio.catrocket.R
import com.pelmelio.helper.UserHelper
import com.pelmelio.mvp.contract.LoginContract
import com.pelmelio.mvp.presenter.LoginPresenter
import com.pelmelio.mvp.request.LoginRequest
import com.pelmelio.mvp.response.LoginBean
import com.pelmelio.net.ApiException
import com.pelmelio.ui.MainActivity

class LoginActivity : BaseActivity<LoginPresenter>(), LoginContract.View {

    override fun initLayoutId(): Int = R.layout.activity_login

    override fun createPresenter() = LoginPresenter(this)

    override fun initView() {
        val etEmail = findViewById<AppCompatEditText>(R.id.et_email)
        val etPassword = findViewById<AppCompatEditText>(R.id.et_password)
        etEmail.setText(UserHelper.instance.lastLoggedEmail)
        findViewById<View>(R.id.tv_login).setOnClickListener {
            val email = etEmail.text.toString().trim()
            // The password is not trimmed, unlike the email, so its spaces are kept and a password
            // made only of spaces passes the empty check.
            val password = etPassword.text.toString()
            when {
                email.isEmpty() -> "请输入邮箱".toastWarning()
                password.isEmpty() -> "请输入密码".toastWarning()
                else -> mPresenter?.login(LoginRequest().also {
                    it.email = email
                    it.password = password
                })
            }
        }
        findViewById<View>(R.id.tv_register).setOnClickListener {
            startActivity(Intent(this, RegisterActivity::class.java))
        }
        findViewById<View>(R.id.tv_forget).setOnClickListener {
            startActivity(Intent(this, ForgetActivity::class.java))
        }
    }

    override fun onLogin(bean: LoginBean, email: String) {
        UserHelper.instance.login(bean, email)
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the login screen so that it is not left under MainActivity.
        finish()
    }

    override fun onLoginError(e: ApiException.RespException) {
        e.errorText().toastWarning()
    }
}
