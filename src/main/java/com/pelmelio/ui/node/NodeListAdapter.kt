/*
 * Binds each ProxyModel to an item_node_list row: the name text, a circle-cropped image loaded
 * through a lazily built Coil ImageLoader that can decode SVG, the radio button's checked state
 * and a delay indicator. ENV.APP.NODE_DELAY_SHOW_TYPE chooses whether the delay appears as
 * coloured millisecond text on the radio button or as one of three signal icons. Both modes rank
 * the delay against SIGNAL_LEVEL_BEST first and then SIGNAL_LEVEL_GOOD. Because rows are recycled,
 * convert resets the text and the icon's visibility before choosing a mode.
 */
package com.pelmelio.ui.node

import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatRadioButton

import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmelio.app.ENV
import com.pelmelio.app.getAsColor
import com.pelmelio.catrocket.R
import com.pelmelio.mvp.model.ProxyModel
import com.pelmelio.utils.icon
import com.pelmelio.view.MyImageView
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject

class NodeListAdapter @Inject constructor(@ActivityContext private val mContext: Context) :
    BaseQuickAdapter<ProxyModel, BaseViewHolder>(R.layout.item_node_list) {

    /**
     * Built on first use and then shared by every bind; the SvgDecoder factory lets enqueued
     * requests decode SVG data.
     */
    private val mImageLoader: ImageLoader by lazy {
        ImageLoader.Builder(mContext)
            .components {
                add(SvgDecoder.Factory())
            }
            .build()
    }

    override fun convert(holder: BaseViewHolder, item: ProxyModel) {

        holder.setText(R.id.tv_name, item.name)

        val iv_country = holder.getView<MyImageView>(R.id.iv_country)
        val iv_signal = holder.getView<MyImageView>(R.id.iv_signal)
        val rb = holder.getView<AppCompatRadioButton>(R.id.rb)

        // A request is enqueued only for a non-null name, with the result of icon() as its data;
        // placeholder and error both use ic_un, so a failed load looks the same as one still in
        // progress.
        item.name?.let {
            it.icon().let { icon ->
                mImageLoader.enqueue(ImageRequest.Builder(iv_country.context)
                    .data(icon)
                    .crossfade(true)
                    .error(R.drawable.ic_un)
                    .placeholder(R.drawable.ic_un)
                    .transformations(CircleCropTransformation())
                    .target(iv_country).build()
                )
            }
        }

        rb.isChecked = item.checked

        // Reset on every bind so a recycled row keeps no text or icon from its previous item; if
        // the show type matches neither branch, both stay cleared.
        rb.text = ""
        iv_signal.visibility = View.INVISIBLE
        when (ENV.APP.NODE_DELAY_SHOW_TYPE) {
            ENV.APP.NODE_DELAY_SHOW_VALUE -> {
                // A delay outside 0..32767, such as -1, gets empty text, though a colour is still
                // set from the comparisons below.
                rb.text = if (item.delay in 0..32767) "${item.delay}ms" else ""
                rb.setTextColor(
                    when {
                        // The first matching bound wins, so a delay at or above SIGNAL_LEVEL_GOOD
                        // falls through to red.
                        item.delay < ENV.APP.SIGNAL_LEVEL_BEST -> {
                            getAsColor(R.color.green)
                        }
                        item.delay < ENV.APP.SIGNAL_LEVEL_GOOD -> {
                            getAsColor(R.color.yellow_ffa)
                        }
                        else -> {
                            getAsColor(R.color.red)
                        }
                    }
                )
            }
            ENV.APP.NODE_DELAY_SHOW_SIGNAL -> {
                // Out-of-range delays skip this block, leaving the icon INVISIBLE from the reset
                // above.
                if (item.delay in 0..32767) {
                    iv_signal.visibility = View.VISIBLE
                    iv_signal.setImageResource(
                        when {
                            item.delay < ENV.APP.SIGNAL_LEVEL_BEST -> {
                                R.mipmap.ic_signal_best
                            }
                            item.delay < ENV.APP.SIGNAL_LEVEL_GOOD -> {
                                R.mipmap.ic_signal_good
                            }
                            else -> {
                                R.mipmap.ic_signal_poor
                            }
                        }
                    )
                }
            }
        }

    }
}
