/*
 * Declares the ticket message contract: ticketMsg takes no arguments and delivers one
 * TicketMsgBean, while ticketReply sends a TicketReplyRequest and reports a success flag; failures
 * go to the matching error callback.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BasePresenter
import com.pelmelio.base.BaseView
import com.pelmelio.mvp.request.TicketReplyRequest
import com.pelmelio.mvp.response.TicketMsgBean
import com.pelmelio.net.ApiException

interface TicketMsgContract {

    interface View : BaseView {
        fun onTicketMsg(bean: TicketMsgBean)
        fun onTicketMsgError(e: ApiException.RespException)
        fun onTicketReply(isSuccess: Boolean)
        fun onTicketReplyError(e: ApiException.RespException)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun ticketMsg()
        abstract fun ticketReply(request: TicketReplyRequest)
    }
}
