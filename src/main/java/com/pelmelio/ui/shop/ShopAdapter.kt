/*
 * Binds plan rows for a load-more list, showing the plan name, a price prefixed by a settable
 * currency symbol, and the traffic text.
 */
package com.pelmelio.ui.shop

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmelio.app.matchTrafficUnlimited
import com.pelmelio.app.toPriceShow
import com.pelmelio.catrocket.R
import com.pelmelio.mvp.response.PlanBean
import javax.inject.Inject

/** Plan rows: name, first price, traffic, and a detail button. */
class ShopAdapter @Inject constructor() : BaseQuickAdapter<PlanBean, BaseViewHolder>(R.layout.item_plan), LoadMoreModule {
    /**
     * Rows bound before setCurrencySymbol keep the old symbol until they are bound again.
     */
    private var currencySymbol = "¥"

    fun setCurrencySymbol(symbol: String) {
        currencySymbol = symbol
    }

    override fun convert(holder: BaseViewHolder, item: PlanBean) {
        // Takes the first non-null price in order from month to one-time. A plan with only a year
        // price of 10000 and a one-time price shows 10000. If every price is null, null goes to
        // toPriceShow.
        val price = listOf(item.month_price, item.quarter_price, item.half_year_price, item.year_price,
            item.two_year_price, item.three_year_price, item.onetime_price).firstOrNull { it != null }
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_balance, "$currencySymbol ${price.toPriceShow()}")
        holder.setText(R.id.tv_traffic, item.transfer_enable.matchTrafficUnlimited())
    }
}
