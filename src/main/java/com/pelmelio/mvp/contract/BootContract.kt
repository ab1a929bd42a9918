/*
 * Declares the boot screen's contract: the presenter loads control data and checks login, and the
 * view gets each result, or its RespException, through a matching callback.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BasePresenter
import com.pelmelio.base.BaseView
import com.pelmelio.net.ApiException

interface BootContract {

    interface View : BaseView {
        fun onControlData(yml: String?)
        fun onControlDataError(e: ApiException.RespException)
        fun onCheckLogin(isLogin: Boolean)
        fun onCheckLoginError(e: ApiException.RespException)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun controlData()
        abstract fun checkLogin()
    }
}
