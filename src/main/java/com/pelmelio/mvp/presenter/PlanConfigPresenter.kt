/*
 * Loads one plan by id and saves an order from an OrderSaveRequest. It forwards the PlanBean or
 * the trade number to the view, and either failure to onError.
 */
package com.pelmelio.mvp.presenter

import com.pelmelio.app.asRequestBody
import com.pelmelio.mvp.contract.PlanConfigContract
import com.pelmelio.mvp.request.OrderSaveRequest

class PlanConfigPresenter(view: PlanConfigContract.View) : PlanConfigContract.Presenter(view) {
    override fun plan(id: Int) =
        executeRequest(true, { apiService.plan(id) }, { mView?.onPlan(it) }, { mView?.onError(it) })

    override fun orderSave(request: OrderSaveRequest) =
        executeRequest(true, { apiService.orderSave(request.asRequestBody) }, { mView?.onOrderSave(it) }, { mView?.onError(it) })
}
