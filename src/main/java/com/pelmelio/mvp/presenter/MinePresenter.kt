/*
 * Loads the data for the user's own page: statistics, the user config followed by the user info,
 * the subscription, and order saving. Failures never reach the view; each is shown as a warning
 * toast of its error text. getSub also stores the subscription in UserHelper before telling the
 * view.
 */
package com.pelmelio.mvp.presenter

import com.pelmelio.app.asRequestBody
import com.pelmelio.app.errorText
import com.pelmelio.app.toastWarning
import com.pelmelio.helper.UserHelper
import com.pelmelio.mvp.contract.MineContract
import com.pelmelio.mvp.request.OrderSaveRequest
import com.pelmelio.mvp.response.UserConfigBean
import com.pelmelio.net.ApiException

class MinePresenter(view: MineContract.View) : MineContract.Presenter(view) {

    /**
     * Shared error handler for all five requests in this presenter.
     */
    private val toast: (ApiException.RespException) -> Unit = { it.errorText().toastWarning() }

    override fun stat() {
        executeRequest(action = { apiService.stat() }, success = { mView?.onStat(it.toMutableList()) }, error = toast)
    }

    override fun userConfig() {
        // The info request starts only after the config arrives, so onInfo always gets both; a
        // config failure ends the chain before info runs.
        executeRequest(true, action = { apiService.userConfig() }, success = { info(it) }, error = toast)
    }

    private fun info(config: UserConfigBean) {
        executeRequest(true, action = { apiService.info() }, success = { mView?.onInfo(it, config) }, error = toast)
    }

    override fun getSub() {
        executeRequest(
            true,
            action = { apiService.sub() },
            success = {
                UserHelper.instance.sub = it
                mView?.onSub(it)
            },
            error = toast
        )
    }

    override fun orderSave(request: OrderSaveRequest) {
        executeRequest(true, action = { apiService.orderSave(request.asRequestBody) }, success = { mView?.onOrderSave(it) }, error = toast)
    }
}
