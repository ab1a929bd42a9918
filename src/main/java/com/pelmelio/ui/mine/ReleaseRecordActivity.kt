/*
 * Shows each record as its trade number, its date and a plus-signed amount in the shared list
 * screen. Errors replace the list with the error view.
 */
package com.pelmelio.ui.mine

import com.pelmelio.app.dateFormat
import com.pelmelio.app.toPriceShow
import com.pelmelio.mvp.contract.ReleaseRecordContract
import com.pelmelio.mvp.presenter.ReleaseRecordPresenter
import com.pelmelio.mvp.response.CommissionBean
import com.pelmelio.net.ApiException

/** Commission records of the invited users' orders. */
class ReleaseRecordActivity : ListActivity<CommissionBean, ReleaseRecordPresenter>("佣金记录", {
    /**
     * Seconds become milliseconds before formatting; a null created_at formats as time 0.
     */
    listOf(it.trade_no, (it.created_at ?: 0L).times(1000).dateFormat(), "+ ${it.get_amount.toPriceShow()}")
}), ReleaseRecordContract.View {

    override fun createPresenter() = ReleaseRecordPresenter(this)

    override fun load() {
        mPresenter?.commission()
    }

    override fun onCommission(list: List<CommissionBean>) = show(list)

    override fun onCommissionError(e: ApiException.RespException) = showError(e)
}
