/*
 * Declares the traffic log contract: trafficLogList takes no arguments and hands the view a list
 * of TrafficLogBean, or an ApiException.RespException through onTrafficLogListError.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BasePresenter
import com.pelmelio.base.BaseView
import com.pelmelio.mvp.response.TrafficLogBean
import com.pelmelio.net.ApiException

interface TrafficLogContract {

    interface View : BaseView {
        fun onTrafficLogList(list: List<TrafficLogBean>)
        fun onTrafficLogListError(e: ApiException.RespException)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun trafficLogList()
    }
}
