/*
 * Shows one order as lines of text and lets a pending order be cancelled. initView fetches the
 * detail by trade number. onOrderDetail rewrites the content and shows the cancel action only for
 * status 0. After a cancel the detail is fetched again, so the view follows the server. Failures
 * of both request kinds arrive at onOrderError. The two top-level label functions are also used by
 * the order list and plan screens.
 */
package com.pelmelio.ui.shop

import androidx.core.view.isVisible
import com.pelmelio.app.ENV
import com.pelmelio.app.dateFormat
import com.pelmelio.app.errorText
import com.pelmelio.app.toPriceShow
import com.pelmelio.app.toastWarning
import com.pelmelio.base.BaseActivity
import com.pelmelio.catrocket.R
import com.pelmelio.mvp.contract.OrderContract
import com.pelmelio.mvp.presenter.OrderPresenter
import com.pelmelio.mvp.request.OrderCancelRequest
import com.pelmelio.mvp.response.OrderBean
import com.pelmelio.net.ApiException
import com.pelmelio.view.MyTextView

/**
 * Maps order status codes to labels; null or an unknown code gives an empty string.
 */
fun orderStatusText(status: Int?) = when (status) {
    0 -> "待支付"
    1 -> "开通中"
    2 -> "已取消"
    3 -> "已完成"
    4 -> "已折抵"
    else -> ""
}

/**
 * Turns a period key into its display text. An unlisted key is shown as it is, and null shows as
 * empty.
 */
fun periodText(period: String?) = when (period) {
    ENV.DICT.MONTH_PRICE_KEY -> ENV.DICT.MONTH_PRICE_TEXT
    ENV.DICT.QUARTER_PRICE_KEY -> ENV.DICT.QUARTER_PRICE_TEXT
    ENV.DICT.HALF_YEAR_PRICE_KEY -> ENV.DICT.HALF_YEAR_PRICE_TEXT
    ENV.DICT.YEAR_PRICE_KEY -> ENV.DICT.YEAR_PRICE_TEXT
    ENV.DICT.TWO_YEAR_PRICE_KEY -> ENV.DICT.TWO_YEAR_PRICE_TEXT
    ENV.DICT.THREE_YEAR_PRICE_KEY -> ENV.DICT.THREE_YEAR_PRICE_TEXT
    ENV.DICT.ONETIME_PRICE_KEY -> ENV.DICT.ONETIME_PRICE_TEXT
    ENV.DICT.RESET_PRICE_KEY -> ENV.DICT.RESET_PRICE_TEXT
    else -> period.orEmpty()
}

/** One order by its "trade_no" extra; a pending order can be cancelled. */
class OrderDetailActivity : BaseActivity<OrderPresenter>(), OrderContract.View {
    /**
     * Read on first use in initView; a missing extra gives an empty trade number.
     */
    private val tradeNo by lazy { intent.getStringExtra("trade_no").orEmpty() }

    override fun initLayoutId(): Int = R.layout.activity_detail

    override fun createPresenter() = OrderPresenter(this)

    override fun initView() {
        findViewById<MyTextView>(R.id.tv_title).text = "订单详情"
        findViewById<MyTextView>(R.id.tv_action).setOnClickListener {
            // The listener is set before the detail arrives; onOrderDetail decides whether the
            // action is visible.
            mPresenter?.orderCancel(OrderCancelRequest().also { it.trade_no = tradeNo })
        }
        mPresenter?.orderDetail(tradeNo)
    }

    override fun onOrderDetail(bean: OrderBean) {
        findViewById<MyTextView>(R.id.tv_content).text = listOf(
            "订阅：${bean.plan?.name.orEmpty()}",
            "周期：${periodText(bean.period)}",
            "金额：¥ ${bean.total_amount.toPriceShow()}",
            "状态：${orderStatusText(bean.status)}",
            "订单号：${bean.trade_no.orEmpty()}",
            "创建时间：${(bean.created_at ?: 0L).times(1000).dateFormat()}"
        ).joinToString("\n")
        findViewById<MyTextView>(R.id.tv_action).also {
            it.text = "取消订单"
            // Only a pending order (status 0) shows the cancel action.
            it.isVisible = bean.status == 0
        }
    }

    override fun onOrderCancel(isSuccess: Boolean) {
        if (isSuccess) "订单已取消".toastWarning()
        // Fetches again whether or not the cancel succeeded, which hides the action once the
        // status has changed.
        mPresenter?.orderDetail(tradeNo)
    }

    override fun onOrderError(e: ApiException.RespException) {
        e.errorText().toastWarning()
    }

}
