/*
 * Holds the presenters for the user's secondary screens: orders, invites, commission records,
 * tickets, traffic log and settings. Each method is one executeRequest call with three parts: the
 * API call, a success lambda that forwards the result to the matching view callback, and an error
 * lambda that forwards the RespException. The methods use expression bodies, so each override
 * returns whatever executeRequest returns.
 */
package com.pelmelio.mvp.presenter

import com.pelmelio.app.asRequestBody
import com.pelmelio.helper.UserHelper
import com.pelmelio.mvp.contract.InviteContract
import com.pelmelio.mvp.contract.OrderContract
import com.pelmelio.mvp.contract.ReleaseRecordContract
import com.pelmelio.mvp.contract.SettingContract
import com.pelmelio.mvp.contract.TicketAddContract
import com.pelmelio.mvp.contract.TicketContract
import com.pelmelio.mvp.contract.TicketMsgContract
import com.pelmelio.mvp.contract.TrafficLogContract
import com.pelmelio.mvp.request.ChangePwdRequest
import com.pelmelio.mvp.request.OrderCancelRequest
import com.pelmelio.mvp.request.TicketAddRequest
import com.pelmelio.mvp.request.TicketCloseRequest
import com.pelmelio.mvp.request.TicketReplyRequest
import com.pelmelio.mvp.request.UserUpdateRequest
import com.pelmelio.ui.mine.ChangePwdDialog
import android.widget.CompoundButton

/**
 * All three order calls report failures through the one onOrderError, so the callback alone does
 * not tell the view which call failed.
 */
class OrderPresenter(view: OrderContract.View) : OrderContract.Presenter(view) {
    override fun orderList() =
        executeRequest(true, { apiService.orderList() }, { mView?.onOrderList(it) }, { mView?.onOrderError(it) })

    override fun orderDetail(tradeNo: String) =
        executeRequest(true, { apiService.orderDetail(tradeNo) }, { mView?.onOrderDetail(it) }, { mView?.onOrderError(it) })

    override fun orderCancel(request: OrderCancelRequest) =
        executeRequest(true, { apiService.orderCancel(request.asRequestBody) }, { mView?.onOrderCancel(it) }, { mView?.onOrderError(it) })
}

/**
 * invite and inviteAdd share onInviteError for their failures.
 */
class InvitePresenter(view: InviteContract.View) : InviteContract.Presenter(view) {
    override fun invite() =
        executeRequest(true, { apiService.invite() }, { mView?.onInvite(it) }, { mView?.onInviteError(it) })

    override fun inviteAdd() =
        executeRequest(true, { apiService.inviteAdd() }, { mView?.onInviteAdd(it) }, { mView?.onInviteError(it) })
}

/**
 * The commission records come from the inviteDetails endpoint.
 */
class ReleaseRecordPresenter(view: ReleaseRecordContract.View) : ReleaseRecordContract.Presenter(view) {
    override fun commission() =
        executeRequest(true, { apiService.inviteDetails() }, { mView?.onCommission(it) }, { mView?.onCommissionError(it) })
}

/**
 * Lists tickets and closes one; close failures go to onTicketCLoseError, the name the view
 * declares.
 */
class TicketPresenter(view: TicketContract.View) : TicketContract.Presenter(view) {
    override fun ticketList() =
        executeRequest(true, { apiService.ticketList() }, { mView?.onTicketList(it) }, { mView?.onTicketListError(it) })

    override fun ticketClose(request: TicketCloseRequest) =
        executeRequest(true, { apiService.ticketClose(request.asRequestBody) }, { mView?.onTicketClose(it) }, { mView?.onTicketCLoseError(it) })
}

/** The ticket comes with the screen's extras, so the presenter keeps its id. */
class TicketMsgPresenter(view: TicketMsgContract.View, private val id: Int) : TicketMsgContract.Presenter(view) {
    /**
     * Loads the messages of the ticket whose id was given at construction.
     */
    override fun ticketMsg() =
        executeRequest(true, { apiService.ticketMsg(id) }, { mView?.onTicketMsg(it) }, { mView?.onTicketMsgError(it) })

    /**
     * The reply always targets this presenter's ticket: also writes the constructor's id into the
     * request before the body is built, overwriting any id the caller set, so callers need not set
     * it.
     */
    override fun ticketReply(request: TicketReplyRequest) =
        executeRequest(true, { apiService.ticketReply(request.also { it.id = id }.asRequestBody) }, { mView?.onTicketReply(it) }, { mView?.onTicketReplyError(it) })
}

/**
 * Opens a new ticket from the request's subject, level and message.
 */
class TicketAddPresenter(view: TicketAddContract.View) : TicketAddContract.Presenter(view) {
    override fun ticketAdd(request: TicketAddRequest) =
        executeRequest(true, { apiService.ticketAdd(request.asRequestBody) }, { mView?.onTicketAdd(it) }, { mView?.onTicketAddError(it) })
}

/**
 * Loads the traffic log list and forwards it or its failure to the view.
 */
class TrafficLogPresenter(view: TrafficLogContract.View) : TrafficLogContract.Presenter(view) {
    override fun trafficLogList() =
        executeRequest(true, { apiService.trafficLog() }, { mView?.onTrafficLogList(it) }, { mView?.onTrafficLogListError(it) })
}

/**
 * Passes the CompoundButton and its check state through to both callbacks, so the view can act on
 * that switch whether the update succeeds or fails.
 */
class SettingPresenter(view: SettingContract.View) : SettingContract.Presenter(view) {
    override fun userUpdate(request: UserUpdateRequest, cb: CompoundButton, isCheck: Boolean) =
        executeRequest(true, { apiService.userUpdate(request.asRequestBody) }, { mView?.onUserUpdate(it, cb, isCheck) }, { mView?.onUserUpdateError(it, cb, isCheck) })

    /**
     * The dialog is handed back only on success; the error callback gets just the exception.
     */
    override fun changePwd(request: ChangePwdRequest, dlg: ChangePwdDialog) =
        executeRequest(true, { apiService.changePwd(request.asRequestBody) }, { mView?.onChangePwd(it, dlg) }, { mView?.onChangePwdError(it) })

    /**
     * Unlike MainPresenter's silent check, a version failure here reaches the view.
     */
    override fun version() =
        executeRequest(true, { apiService.version(UserHelper.instance.token) }, { mView?.onVersion(it) }, { mView?.onVersionError(it) })
}
