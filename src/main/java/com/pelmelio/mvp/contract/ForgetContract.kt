/*
 * Declares the password reset contract that ForgetActivity implements. The presenter sends an
 * email verification code and resets the password, and for each call the view gets either a
 * success flag or a RespException.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BasePresenter
import com.pelmelio.base.BaseView
import com.pelmelio.mvp.request.ResetPwdRequest
import com.pelmelio.mvp.request.SendEmailVerifyRequest
import com.pelmelio.net.ApiException

interface ForgetContract {

    interface View : BaseView {
        fun onSend(isSuccess: Boolean)
        fun onSendError(e: ApiException.RespException)
        fun onResetPwd(isSuccess: Boolean)
        fun onResetPwdError(e: ApiException.RespException)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun send(request: SendEmailVerifyRequest)
        abstract fun resetPwd(request: ResetPwdRequest)
    }
}
