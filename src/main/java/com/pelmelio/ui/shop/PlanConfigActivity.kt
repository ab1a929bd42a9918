/*
 * Lets the user pick a billing period for one plan and place the order. load fetches the plan by
 * id, and onPlan fills the header and turns the plan's prices into selectable rows with the first
 * one checked. Taps move the single check, and the order button sends the checked period. The
 * returned trade number opens OrderDetailActivity and this screen closes.
 */
package com.pelmelio.ui.shop

import android.content.Intent
import androidx.core.view.isVisible
import com.pelmelio.app.ENV
import com.pelmelio.app.errorText
import com.pelmelio.app.matchTrafficUnlimited
import com.pelmelio.app.toPriceShow
import com.pelmelio.app.toastWarning
import com.pelmelio.catrocket.R
import com.pelmelio.mvp.contract.PlanConfigContract
import com.pelmelio.mvp.model.PayCycleModel
import com.pelmelio.mvp.presenter.PlanConfigPresenter
import com.pelmelio.mvp.request.OrderSaveRequest
import com.pelmelio.mvp.response.PlanBean
import com.pelmelio.net.ApiException
import com.pelmelio.ui.mine.ListActivity
import com.pelmelio.view.MyTextView

/** The periods of the plan whose price is set; the order goes to OrderDetail. */
fun PlanBean.payCycles(): List<PayCycleModel> = listOf(
    month_price to ENV.DICT.MONTH_PRICE_KEY,
    quarter_price to ENV.DICT.QUARTER_PRICE_KEY,
    half_year_price to ENV.DICT.HALF_YEAR_PRICE_KEY,
    year_price to ENV.DICT.YEAR_PRICE_KEY,
    two_year_price to ENV.DICT.TWO_YEAR_PRICE_KEY,
    three_year_price to ENV.DICT.THREE_YEAR_PRICE_KEY,
    onetime_price to ENV.DICT.ONETIME_PRICE_KEY
).mapNotNull { (price, key) -> price?.let { PayCycleModel(it, periodText(key), key) } }
    .also { it.firstOrNull()?.checked = true }

/** Configures an order for the plan of the "id" extra. */
class PlanConfigActivity : ListActivity<PayCycleModel, PlanConfigPresenter>("选择周期", {
    /**
     * The middle text is null, which leaves the row's description empty; a checked row gets a
     * trailing tick.
     */
    listOf(it.cycle, null, "¥ ${it.price.toPriceShow()}" + if (it.checked) "  ✓" else "")
}), PlanConfigContract.View {

    override fun createPresenter() = PlanConfigPresenter(this)

    override fun load() {
        // Missing extras give plan id 0.
        mPresenter?.plan(intent.extras?.getInt("id") ?: 0)
    }

    override fun initView() {
        super.initView()
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.forEachIndexed { i, cycle -> cycle.checked = i == position }
            // Redraws every row so the tick leaves the previously checked one.
            adapter.notifyDataSetChanged()
        }
        action(R.id.tv_action, "下单") {
            // With no rows, as for a plan whose prices are all null, the tap does nothing.
            val cycle = adapter.data.firstOrNull { it.checked } ?: return@action
            mPresenter?.orderSave(OrderSaveRequest().also {
                // Read straight from the extras, so it is null rather than 0 when there are none.
                it.plan_id = intent.extras?.getInt("id")
                it.period = cycle.cycleKey
            })
        }
    }

    override fun onPlan(bean: PlanBean) {
        view<MyTextView>(R.id.tv_header).also {
            it.isVisible = true
            it.text = "${bean.name.orEmpty()} · ${bean.transfer_enable.matchTrafficUnlimited()}"
        }
        show(bean.payCycles())
    }

    override fun onOrderSave(tradeNo: String) {
        startActivity(Intent(this, OrderDetailActivity::class.java).putExtra("trade_no", tradeNo))
        // Finishing here means back from the order detail skips this screen.
        finish()
    }

    override fun onError(e: ApiException.RespException) {
        e.errorText().toastWarning()
    }
}
