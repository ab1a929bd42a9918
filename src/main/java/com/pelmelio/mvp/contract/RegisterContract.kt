/*
 * Declares the registration screen's contract: the presenter starts three calls (config, send,
 * register), and each one reports back through its own pair of view callbacks, one for the result
 * and one for an ApiException.RespException.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BasePresenter
import com.pelmelio.base.BaseView
import com.pelmelio.mvp.request.RegisterRequest
import com.pelmelio.mvp.request.SendEmailVerifyRequest
import com.pelmelio.mvp.response.ConfigBean
import com.pelmelio.mvp.response.LoginBean
import com.pelmelio.net.ApiException

interface RegisterContract {

    interface View : BaseView {
        fun onConfig(bean: ConfigBean)
        fun onConfigError(e: ApiException.RespException)
        fun onSend(isSuccess: Boolean)
        fun onSendError(e: ApiException.RespException)
        /**
         * The email comes back as its own argument beside the LoginBean.
         */
        fun onRegister(bean: LoginBean, email: String)
        fun onRegisterError(e: ApiException.RespException)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun config()
        abstract fun send(request: SendEmailVerifyRequest)
        abstract fun register(request: RegisterRequest)
    }
}
