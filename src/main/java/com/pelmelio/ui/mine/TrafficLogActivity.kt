/*
 * Lists daily traffic records: the date, upload, download and rate, with the day's total as the
 * row value.
 */
package com.pelmelio.ui.mine

import com.pelmelio.app.flowAutoShow
import com.pelmelio.mvp.contract.TrafficLogContract
import com.pelmelio.mvp.presenter.TrafficLogPresenter
import com.pelmelio.mvp.response.TrafficLogBean
import com.pelmelio.net.ApiException
import com.pelmelio.utils.DateUtils

class TrafficLogActivity : ListActivity<TrafficLogBean, TrafficLogPresenter>("流量明细", {
    /**
     * record_at is in seconds and is multiplied by 1000 for the date pattern. Null u or d count as
     * 0, so u = 1024 and d = null give a total of flowAutoShow(1024.0).
     */
    listOf(
        DateUtils.format((it.record_at ?: 0L) * 1000, "yyyy-MM-dd"),
        "上行 ${flowAutoShow((it.u ?: 0L).toDouble())} · 下行 ${flowAutoShow((it.d ?: 0L).toDouble())} · 倍率 ${it.server_rate.orEmpty()}",
        flowAutoShow(((it.u ?: 0L) + (it.d ?: 0L)).toDouble())
    )
}), TrafficLogContract.View {

    override fun createPresenter() = TrafficLogPresenter(this)

    override fun load() {
        mPresenter?.trafficLogList()
    }

    override fun onTrafficLogList(list: List<TrafficLogBean>) = show(list)

    override fun onTrafficLogListError(e: ApiException.RespException) = showError(e)
}
