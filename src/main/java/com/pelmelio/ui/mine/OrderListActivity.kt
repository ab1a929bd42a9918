/*
 * Lists the user's orders with plan name, creation date, amount and status. A tap opens
 * OrderDetailActivity for that row's trade number.
 */
package com.pelmelio.ui.mine

import android.content.Intent
import com.pelmelio.app.dateFormat
import com.pelmelio.app.toPriceShow
import com.pelmelio.mvp.contract.OrderContract
import com.pelmelio.mvp.presenter.OrderPresenter
import com.pelmelio.mvp.response.OrderBean
import com.pelmelio.net.ApiException
import com.pelmelio.ui.shop.OrderDetailActivity
import com.pelmelio.ui.shop.orderStatusText

class OrderListActivity : ListActivity<OrderBean, OrderPresenter>("我的订单", {
    /**
     * created_at is in seconds and is scaled to milliseconds, so 1700000000 becomes 1700000000000.
     * A null time formats as 0. The status label comes from orderStatusText.
     */
    listOf(it.plan?.name, (it.created_at ?: 0L).times(1000).dateFormat(), "¥ ${it.total_amount.toPriceShow()} · ${orderStatusText(it.status)}")
}), OrderContract.View {

    override fun createPresenter() = OrderPresenter(this)

    override fun load() {
        mPresenter?.orderList()
    }

    override fun initView() {
        super.initView()
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(this, OrderDetailActivity::class.java).putExtra("trade_no", adapter.getItem(position).trade_no))
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the screen comes back, so a cancel made in the detail screen shows up
        // here.
        load()
    }

    override fun onOrderList(list: List<OrderBean>) = show(list)

    override fun onOrderError(e: ApiException.RespException) = showError(e)
}
