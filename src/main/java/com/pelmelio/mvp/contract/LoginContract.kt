/*
 * Declares the login contract: LoginPresenter runs login with a LoginRequest and gives the view
 * either the LoginBean together with the email that was typed, or the RespException.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BasePresenter
import com.pelmelio.base.BaseView
import com.pelmelio.mvp.request.LoginRequest
import com.pelmelio.mvp.response.LoginBean
import com.pelmelio.net.ApiException

interface LoginContract {

    interface View : BaseView {
        fun onLogin(bean: LoginBean, email: String)
        fun onLoginError(e: ApiException.RespException)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun login(request: LoginRequest)
    }
}
