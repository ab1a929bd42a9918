/*
 * Drives registration: it loads the site config, sends the email verification code and registers.
 * Each call has its own success and error callback on the view.
 */
package com.pelmelio.mvp.presenter

import com.pelmelio.app.asRequestBody
import com.pelmelio.mvp.contract.RegisterContract
import com.pelmelio.mvp.request.RegisterRequest
import com.pelmelio.mvp.request.SendEmailVerifyRequest

class RegisterPresenter(view: RegisterContract.View) : RegisterContract.Presenter(view) {

    /**
     * The config call leaves executeRequest's first argument at its default, unlike send and
     * register.
     */
    override fun config() {
        executeRequest(
            action = { apiService.config() },
            success = { mView?.onConfig(it) },
            error = { mView?.onConfigError(it) }
        )
    }

    override fun send(request: SendEmailVerifyRequest) {
        executeRequest(
            true,
            action = { apiService.sendEmailVerify(request.asRequestBody) },
            success = { mView?.onSend(it) },
            error = { mView?.onSendError(it) }
        )
    }

    /**
     * As with login, the email handed to onRegister is the request's own, or an empty string when
     * it is null.
     */
    override fun register(request: RegisterRequest) {
        executeRequest(
            true,
            action = { apiService.register(request.asRequestBody) },
            success = { mView?.onRegister(it, request.email.orEmpty()) },
            error = { mView?.onRegisterError(it) }
        )
    }
}
