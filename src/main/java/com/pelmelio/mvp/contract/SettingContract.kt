/*
 * Declares the settings contract with three presenter calls, each paired with a result and an
 * error view callback; userUpdate and changePwd also take UI objects that their callbacks receive
 * again.
 */
package com.pelmelio.mvp.contract

import android.widget.CompoundButton
import com.pelmelio.base.BasePresenter
import com.pelmelio.base.BaseView
import com.pelmelio.mvp.request.ChangePwdRequest
import com.pelmelio.mvp.request.UserUpdateRequest
import com.pelmelio.mvp.response.VersionBean
import com.pelmelio.net.ApiException
import com.pelmelio.ui.mine.ChangePwdDialog

interface SettingContract {

    interface View : BaseView {
        /**
         * The CompoundButton and checked state given to userUpdate come back here and in the error
         * callback, so the view can act on the switch that started the update.
         */
        fun onUserUpdate(isSuccess: Boolean, cb: CompoundButton, isCheck: Boolean)
        fun onUserUpdateError(e: ApiException.RespException, cb: CompoundButton, isCheck: Boolean)
        fun onChangePwd(isSuccess: Boolean, dlg: ChangePwdDialog)
        fun onChangePwdError(e: ApiException.RespException)
        fun onVersion(bean: VersionBean)
        fun onVersionError(e: ApiException.RespException)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun userUpdate(request: UserUpdateRequest, cb: CompoundButton, isCheck: Boolean)
        abstract fun changePwd(request: ChangePwdRequest, dlg: ChangePwdDialog)
        abstract fun version()
    }
}
