/*
 * Runs a chain of three requests: info, then user config, then the plan list. Each starts from the
 * previous one's success, so onPlanList gets both the plans and the config. Any failure along the
 * chain goes to onPlanListError and stops it.
 */
package com.pelmelio.mvp.presenter

import com.pelmelio.mvp.contract.ShopContract
import com.pelmelio.mvp.response.UserConfigBean

class ShopPresenter(view: ShopContract.View) : ShopContract.Presenter(view) {

    /** Checks the session with the user info, then reloads the plans. */
    override fun info() {
        // The info result itself is dropped; only its success moves the chain on.
        executeRequest(true, action = { apiService.info() }, success = { config() }, error = { mView?.onPlanListError(it) })
    }

    override fun config() {
        executeRequest(true, action = { apiService.userConfig() }, success = { planList(it) }, error = { mView?.onPlanListError(it) })
    }

    override fun planList(config: UserConfigBean) {
        executeRequest(true, action = { apiService.planList() }, success = { mView?.onPlanList(it, config) }, error = { mView?.onPlanListError(it) })
    }
}
