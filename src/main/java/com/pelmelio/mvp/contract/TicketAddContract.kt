/*
 * Declares the ticket-creation contract: ticketAdd sends a TicketAddRequest, and the view learns
 * the outcome through onTicketAdd with a success flag or through onTicketAddError.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BasePresenter
import com.pelmelio.base.BaseView
import com.pelmelio.mvp.request.TicketAddRequest
import com.pelmelio.net.ApiException

interface TicketAddContract {

    interface View : BaseView {
        fun onTicketAdd(isSuccess: Boolean)
        fun onTicketAddError(e: ApiException.RespException)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun ticketAdd(request: TicketAddRequest)
    }
}
