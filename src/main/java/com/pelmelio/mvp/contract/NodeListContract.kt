/*
 * Declares the node list contract that NodeListPresenter implements. It lists a proxy group's
 * proxies or selects one, and reports failures as a plain message string rather than a
 * RespException.
 */
package com.pelmelio.mvp.contract

import com.github.kr328.clash.core.model.ProxyGroup
import com.pelmelio.base.BasePresenter
import com.pelmelio.base.BaseView
import com.pelmelio.mvp.model.ProxyModel

interface NodeListContract {

    interface View : BaseView {
        fun onProxyList(list: List<ProxyModel>, group: ProxyGroup)
        fun onProxyListError(msg: String)
        fun onSelected()
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun proxyList(name: String)
        abstract fun select(group: String, name: String)
    }
}
