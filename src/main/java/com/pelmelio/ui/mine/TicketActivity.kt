/*
 * Loads the ticket list on start and again on every resume, so tickets added or answered in the
 * other ticket screens show up. The action button opens TicketAddActivity. Closing goes through a
 * confirm dialog, then the presenter, then a reload.
 */
package com.pelmelio.ui.mine

import android.content.Intent
import com.pelmelio.app.dateFormat
import com.pelmelio.app.errorText
import com.pelmelio.app.toastWarning
import com.pelmelio.catrocket.R
import com.pelmelio.mvp.contract.TicketContract
import com.pelmelio.mvp.presenter.TicketPresenter
import com.pelmelio.mvp.request.TicketCloseRequest
import com.pelmelio.mvp.response.TicketBean
import com.pelmelio.net.ApiException
import com.pelmelio.view.TipsDialog

/** The user's tickets: a tap opens the messages, a long press offers to close an open one. */
class TicketActivity : ListActivity<TicketBean, TicketPresenter>("我的工单", {
    /**
     * Status 1 shows as closed whatever the reply state. Otherwise, reply_status 0 picks one label
     * and any other value, null included, picks the other.
     */
    listOf(it.subject, (it.updated_at ?: 0L).times(1000).dateFormat(), if (it.status == 1) "已关闭" else if (it.reply_status == 0) "已回复" else "待回复")
}), TicketContract.View {

    override fun createPresenter() = TicketPresenter(this)

    override fun load() {
        mPresenter?.ticketList()
    }

    override fun initView() {
        super.initView()
        action(R.id.tv_action, "新建工单") { startActivity(Intent(this, TicketAddActivity::class.java)) }
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(this, TicketMsgActivity::class.java).putExtra("id", adapter.getItem(position).id))
        }
        adapter.setOnItemLongClickListener { _, _, position ->
            val ticket = adapter.getItem(position)
            // Tickets with status 1 get no dialog.
            if (ticket.status != 1) TipsDialog(this).show {
                title("关闭工单")
                content("确认关闭「${ticket.subject.orEmpty()}」？")
                positive { mPresenter?.ticketClose(TicketCloseRequest().also { it.id = ticket.id }) }
            }
            // Returning true consumes the long press, so it is not also handled as a tap.
            true
        }
    }

    override fun onResume() {
        super.onResume()
        load()
    }

    override fun onTicketList(list: List<TicketBean>) = show(list)

    override fun onTicketListError(e: ApiException.RespException) = showError(e)

    override fun onTicketClose(isSuccess: Boolean) {
        // Reloads on any reply, success or not.
        load()
    }

    override fun onTicketCLoseError(e: ApiException.RespException) {
        e.errorText().toastWarning()
    }
}
