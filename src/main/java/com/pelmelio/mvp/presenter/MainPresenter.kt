package com.pelmelio.mvp.presenter

import com.pelmelio.helper.UserHelper
import com.pelmelio.mvp.contract.MainContract

class MainPresenter(view: MainContract.View) : MainContract.Presenter(view) {

    /** A failed check is silent: the app goes on with the installed version. */
    override fun version() {
        // The token is read inside the action, so the value at request time is sent.
        executeRequest(
            action = { apiService.version(UserHelper.instance.token) },
            success = { mView?.onVersion(it) },
            error = { it.printStackTrace() }
        )
    }
}
