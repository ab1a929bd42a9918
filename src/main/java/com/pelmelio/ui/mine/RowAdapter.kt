package com.pelmelio.ui.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmelio.catrocket.R

/** A list row: name, description and value, as [bind] gives them for an item. */
class RowAdapter<T>(private val bind: (T) -> List<String?>) : BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_row) {
    override fun convert(holder: BaseViewHolder, item: T) {
        // Padding with three nulls lets the destructuring work when bind gives fewer entries:
        // listOf("a") → ("a", null, null). Entries past the third are ignored.
        val (name, desc, value) = bind(item) + listOf(null, null, null)
        holder.setText(R.id.tv_name, name)
        holder.setText(R.id.tv_desc, desc)
        holder.setText(R.id.tv_value, value)
    }
}
