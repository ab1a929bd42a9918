/*
 * Declares the order contract: the presenter lists orders, loads one order's detail or cancels an
 * order, and failures of all three calls go to onOrderError.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BasePresenter
import com.pelmelio.base.BaseView
import com.pelmelio.mvp.request.OrderCancelRequest
import com.pelmelio.mvp.response.OrderBean
import com.pelmelio.net.ApiException

/** The order list and the order detail screens. */
interface OrderContract {

    /**
     * Only onOrderError must be implemented; the three result callbacks have empty default bodies,
     * so each screen overrides just the ones it uses.
     */
    interface View : BaseView {
        fun onOrderList(list: List<OrderBean>) {}
        fun onOrderDetail(bean: OrderBean) {}
        fun onOrderCancel(isSuccess: Boolean) {}
        fun onOrderError(e: ApiException.RespException)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun orderList()
        abstract fun orderDetail(tradeNo: String)
        abstract fun orderCancel(request: OrderCancelRequest)
    }
}
