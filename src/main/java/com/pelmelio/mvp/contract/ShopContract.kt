/*
 * Declares the shop contract: the presenter exposes info, config and planList, and the
 * UserConfigBean passed to planList reaches the view again together with the PlanBean list in
 * onPlanList.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BasePresenter
import com.pelmelio.base.BaseView
import com.pelmelio.mvp.response.PlanBean
import com.pelmelio.mvp.response.UserConfigBean
import com.pelmelio.net.ApiException

interface ShopContract {

    interface View : BaseView {
        fun onPlanList(list: List<PlanBean>, config: UserConfigBean)
        fun onPlanListError(e: ApiException.RespException)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun info()
        abstract fun config()
        abstract fun planList(config: UserConfigBean)
    }
}
