/*
 * Declares the release-record contract: commission() takes no arguments and hands the view a list
 * of CommissionBean, or an ApiException.RespException through onCommissionError.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BasePresenter
import com.pelmelio.base.BaseView
import com.pelmelio.mvp.response.CommissionBean
import com.pelmelio.net.ApiException

interface ReleaseRecordContract {

    interface View : BaseView {
        fun onCommission(list: List<CommissionBean>)
        fun onCommissionError(e: ApiException.RespException)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun commission()
    }
}
