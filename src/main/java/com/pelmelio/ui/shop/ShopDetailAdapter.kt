/*
 * Binds feature rows, each marked with a tick in green or a cross in red.
 */
package com.pelmelio.ui.shop

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmelio.app.getAsColor
import com.pelmelio.catrocket.R
import com.pelmelio.mvp.model.ShopDetailItemModel
import javax.inject.Inject

class ShopDetailAdapter @Inject constructor() : BaseQuickAdapter<ShopDetailItemModel, BaseViewHolder>(R.layout.item_plan_detail) {
    override fun convert(holder: BaseViewHolder, item: ShopDetailItemModel) {
        // Only an explicit false counts as unsupported; null shows as supported.
        val support = item.support != false
        holder.setText(R.id.tv_support, if (support) "✓" else "✗")
        holder.setTextColor(R.id.tv_support, getAsColor(if (support) R.color.green else R.color.red))
        holder.setText(R.id.tv_feature, item.feature)
    }
}
