/*
 * Loads the messages of one ticket into the shared list and lets the user reply. The ticket id is
 * given to the presenter at creation, so neither load nor the reply request carries an id. Each
 * reply clears the box and reloads. Each load refreshes the title and whether the reply box is
 * shown.
 */
package com.pelmelio.ui.mine

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.isVisible
import com.pelmelio.app.dateFormat
import com.pelmelio.app.errorText
import com.pelmelio.app.toastWarning
import com.pelmelio.catrocket.R
import com.pelmelio.mvp.contract.TicketMsgContract
import com.pelmelio.mvp.presenter.TicketMsgPresenter
import com.pelmelio.mvp.request.TicketReplyRequest
import com.pelmelio.mvp.response.TicketMsgBean
import com.pelmelio.net.ApiException
import com.pelmelio.view.MyTextView

/** The messages of the ticket whose "id" comes in the extras, and a reply box while it is open. */
class TicketMsgActivity : ListActivity<TicketMsgBean.MsgBean, TicketMsgPresenter>("工单详情", {
    /**
     * is_me true labels the line as the user's; false or null labels it as support's. The time is
     * in seconds, scaled to milliseconds.
     */
    listOf(it.message, (if (it.is_me == true) "我" else "客服") + " · " + (it.created_at ?: 0L).times(1000).dateFormat())
}), TicketMsgContract.View {

    // A missing id extra gives 0.
    override fun createPresenter() = TicketMsgPresenter(this, intent.getIntExtra("id", 0))

    override fun load() {
        mPresenter?.ticketMsg()
    }

    override fun initView() {
        super.initView()
        view<MyTextView>(R.id.tv_send).setOnClickListener {
            val message = view<AppCompatEditText>(R.id.et_input).text.toString().trim()
            if (message.isEmpty()) "请输入回复内容".toastWarning()
            else mPresenter?.ticketReply(TicketReplyRequest().also { it.message = message })
        }
    }

    override fun onTicketMsg(bean: TicketMsgBean) {
        view<MyTextView>(R.id.tv_title).text = bean.subject
        // Status 1 hides the reply box; any other status shows it.
        view<android.view.View>(R.id.ll_input).isVisible = bean.status != 1
        show(bean.message.orEmpty())
    }

    override fun onTicketMsgError(e: ApiException.RespException) = showError(e)

    override fun onTicketReply(isSuccess: Boolean) {
        // Clears and reloads even when isSuccess is false.
        view<AppCompatEditText>(R.id.et_input).setText("")
        load()
    }

    override fun onTicketReplyError(e: ApiException.RespException) {
        e.errorText().toastWarning()
    }
}
