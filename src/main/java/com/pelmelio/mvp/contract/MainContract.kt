/*
 * Declares the version check contract: the presenter fetches the version, the view gets a
 * VersionBean, and there is no error callback.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BasePresenter
import com.pelmelio.base.BaseView
import com.pelmelio.mvp.response.VersionBean

interface MainContract {

    interface View : BaseView {
        fun onVersion(bean: VersionBean)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun version()
    }
}
