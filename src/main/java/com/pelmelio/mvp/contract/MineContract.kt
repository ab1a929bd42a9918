package com.pelmelio.mvp.contract

import com.pelmelio.base.BasePresenter
import com.pelmelio.base.BaseView
import com.pelmelio.mvp.request.OrderSaveRequest
import com.pelmelio.mvp.response.InfoBean
import com.pelmelio.mvp.response.SubBean
import com.pelmelio.mvp.response.UserConfigBean

interface MineContract {

    interface View : BaseView {
        /** Pending orders, open tickets and invited users. */
        fun onStat(list: MutableList<Int>)
        fun onInfo(info: InfoBean, config: UserConfigBean)
        /**
         * The presenter has already stored the subscription in UserHelper when this is called.
         */
        fun onSub(bean: SubBean)
        /**
         * Receives the trade number the server returns for the saved order.
         */
        fun onOrderSave(tradeNo: String)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun stat()
        /** Loads the user config, then the user info that is shown with it. */
        abstract fun userConfig()
        abstract fun getSub()
        abstract fun orderSave(request: OrderSaveRequest)
    }
}
