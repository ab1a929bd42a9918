/*
 * Sends the login request built from a LoginRequest. On success it gives the view the LoginBean
 * plus the request's email, or an empty string when that email is null.
 */
package com.pelmelio.mvp.presenter

import com.pelmelio.app.asRequestBody
import com.pelmelio.mvp.contract.LoginContract
import com.pelmelio.mvp.request.LoginRequest

class LoginPresenter(view: LoginContract.View) : LoginContract.Presenter(view) {

    override fun login(request: LoginRequest) {
        executeRequest(
            true,
            action = { apiService.login(request.asRequestBody) },
            success = { mView?.onLogin(it, request.email.orEmpty()) },
            error = { mView?.onLoginError(it) }
        )
    }
}
