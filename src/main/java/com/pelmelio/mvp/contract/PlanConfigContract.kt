/*
 * Declares the plan configuration contract: the presenter loads one plan by id and saves an order
 * for it. The view gets the PlanBean or the trade number, and both failures share onError.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BasePresenter
import com.pelmelio.base.BaseView
import com.pelmelio.mvp.request.OrderSaveRequest
import com.pelmelio.mvp.response.PlanBean
import com.pelmelio.net.ApiException

interface PlanConfigContract {

    interface View : BaseView {
        fun onPlan(bean: PlanBean)
        fun onOrderSave(tradeNo: String)
        fun onError(e: ApiException.RespException)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun plan(id: Int)
        abstract fun orderSave(request: OrderSaveRequest)
    }
}
