/*
 * Declares the invite screen's contract: the presenter loads invite data or adds an invite, and
 * failures of both calls go to the single onInviteError callback.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BasePresenter
import com.pelmelio.base.BaseView
import com.pelmelio.mvp.response.InviteBean
import com.pelmelio.net.ApiException

interface InviteContract {

    interface View : BaseView {
        fun onInvite(bean: InviteBean)
        fun onInviteAdd(isSuccess: Boolean)
        fun onInviteError(e: ApiException.RespException)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun invite()
        abstract fun inviteAdd()
    }
}
