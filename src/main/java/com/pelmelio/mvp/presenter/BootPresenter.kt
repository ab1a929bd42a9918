/*
 * Boot presenter: controlData requests control data through controlApiService and routes the
 * result or error to the view, while checkLogin answers at once without any request.
 */
package com.pelmelio.mvp.presenter

import com.pelmelio.helper.UserHelper
import com.pelmelio.mvp.contract.BootContract

class BootPresenter(view: BootContract.View) : BootContract.Presenter(view) {

    override fun controlData() {
        executeAnyRequest(
            action = { controlApiService.controlData() },
            success = { mView?.onControlData(it) },
            error = { mView?.onControlDataError(it) }
        )
    }

    override fun checkLogin() {
        // True exactly when the stored auth value is not empty.
        mView?.onCheckLogin(UserHelper.instance.auth.isNotEmpty())
    }
}
