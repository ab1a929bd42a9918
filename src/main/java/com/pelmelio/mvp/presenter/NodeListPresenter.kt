/*
 * Reads and changes a proxy group's selection through the Clash core rather than the server API,
 * using executeAnyRequest. proxyList turns the group's proxies into ProxyModel rows. select
 * patches the group's selector and fails with a message when the core refuses the change.
 */
package com.pelmelio.mvp.presenter

import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.ProxyGroup
import com.pelmelio.mvp.contract.NodeListContract
import com.pelmelio.mvp.model.ProxyModel
import com.pelmelio.net.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NodeListPresenter(view: NodeListContract.View) : NodeListContract.Presenter(view) {

    /** The group's proxies from the core, the one in use checked, with their measured delays. */
    override fun proxyList(name: String) {
        // The action returns the list paired with the group, which the success lambda
        // destructures.
        executeAnyRequest(
            action = {
                val group = withContext(Dispatchers.IO) { Clash.queryGroup(name) }
                group.proxies.map { proxy ->
                    ProxyModel().also {
                        it.name = proxy.title
                        it.sourceName = proxy.name
                        // A row is checked when its source name equals the group's current proxy.
                        it.checked = proxy.name == group.now
                        it.delay = proxy.delay
                    }
                } to group
            },
            success = { (list, group: ProxyGroup) -> mView?.onProxyList(list, group) },
            error = { mView?.onProxyListError(it.message) }
        )
    }

    override fun select(group: String, name: String) {
        // When patchSelector returns false, a ServerException is thrown, so the refusal takes the
        // error path instead of reaching onSelected.
        executeAnyRequest(
            action = { Clash.patchSelector(group, name) || throw ApiException.ServerException(ApiException.Error.UNKNOWN, "当前列表不允许手动选择") },
            success = { mView?.onSelected() },
            error = { mView?.onProxyListError(it.message) }
        )
    }
}
