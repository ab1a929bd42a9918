/*
 * Forgotten-password presenter: each method turns its request into a request body with
 * asRequestBody, runs it through executeRequest with the same true flag, and passes the result or
 * error to the matching view callback.
 */
package com.pelmelio.mvp.presenter

import com.pelmelio.app.asRequestBody
import com.pelmelio.mvp.contract.ForgetContract
import com.pelmelio.mvp.request.ResetPwdRequest
import com.pelmelio.mvp.request.SendEmailVerifyRequest

class ForgetPresenter(view: ForgetContract.View) : ForgetContract.Presenter(view) {

    override fun send(request: SendEmailVerifyRequest) {
        // Because of mView?., a null view simply drops the result.
        executeRequest(
            true,
            action = { apiService.sendEmailVerify(request.asRequestBody) },
            success = { mView?.onSend(it) },
            error = { mView?.onSendError(it) }
        )
    }

    override fun resetPwd(request: ResetPwdRequest) {
        executeRequest(
            true,
            action = { apiService.resetPwd(request.asRequestBody) },
            success = { mView?.onResetPwd(it) },
            error = { mView?.onResetPwdError(it) }
        )
    }
}
