/*
 * Declares the ticket list contract: ticketList delivers TicketBean entries to onTicketList, and
 * ticketClose sends a TicketCloseRequest answered by onTicketClose; each call has its own error
 * callback carrying an ApiException.RespException.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BasePresenter
import com.pelmelio.base.BaseView
import com.pelmelio.mvp.request.TicketCloseRequest
import com.pelmelio.mvp.response.TicketBean
import com.pelmelio.net.ApiException

interface TicketContract {

    interface View : BaseView {
        fun onTicketList(list: List<TicketBean>)
        fun onTicketListError(e: ApiException.RespException)
        fun onTicketClose(isSuccess: Boolean)
        fun onTicketCLoseError(e: ApiException.RespException)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun ticketList()
        abstract fun ticketClose(request: TicketCloseRequest)
    }
}
