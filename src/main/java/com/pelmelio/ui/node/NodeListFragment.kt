/*
 * Shows the proxies of one named group in a RecyclerView backed by NodeListAdapter and
 * NodeListPresenter. The group name and position come from the arguments built by instance(), and
 * every onResume asks the presenter for the list again. The presenter replies through onProxyList
 * or onProxyListError. Tapping a row's sl_item asks the presenter to select that proxy, but only
 * when the last loaded group is a Selector. After a selection, onSelected either fires
 * onSelectedDone or reloads, and only the first load that finds a checked node scrolls to it.
 */
package com.pelmelio.ui.node

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.kr328.clash.core.model.Proxy
import com.github.kr328.clash.core.model.ProxyGroup
import com.pelmelio.R.id
import com.pelmelio.app.dp
import com.pelmelio.app.getAsString
import com.pelmelio.app.setEmptyView
import com.pelmelio.app.setErrorView
import com.pelmelio.app.spaceView
import com.pelmelio.app.toastWarning
import com.pelmelio.mvp.contract.NodeListContract
import com.pelmelio.mvp.model.ProxyModel
import com.pelmelio.mvp.presenter.NodeListPresenter
import com.pelmelio.utils.MainLooper
import com.pelmelio.view.LinearTopSmoothScroller

import com.pelmelio.catrocket.R
import com.pelmelio.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class NodeListFragment : Hilt_NodeListFragment<NodeListPresenter>(), NodeListContract.View {

    /**
     * Invoked from onSelected only when this fragment was created with position 0.
     */
    var onSelectedDone: (() -> Unit)? = null
    private var mPosition = 0
    private var mGroup: ProxyGroup? = null
    /**
     * Kept until initData replaces it with the "name" argument.
     */
    private var mGroupName = getAsString(R.string.app_name)

    /**
     * Stays true until the auto-scroll actually runs, so the reloads from onResume and onSelected
     * do not pull the list back again.
     */
    private var mFirstLoad = true

    @Inject
    lateinit var rvAdapter: NodeListAdapter

    override fun initView() {
        view!!.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(mActivity)
        view!!.findViewById<RecyclerView>(R.id.recycler_view).adapter = rvAdapter
        rvAdapter.setEmptyView("加载中...")
        // Adds a 10dp spacer below the last row.
        rvAdapter.addFooterView(spaceView(0, 10.dp))
        rvAdapter.addChildClickViewIds(com.pelmelio.catrocket.R.id.sl_item)
        rvAdapter.setOnItemChildClickListener { _, view, position ->
            val item = rvAdapter.getItem(position)
            when (view.id) {
                com.pelmelio.catrocket.R.id.sl_item -> {
                    item.sourceName?.let {
                        // mGroup stays null until the first onProxyList, so a tap made before that
                        // shows the warning instead of selecting.
                        if (mGroup?.type == Proxy.Type.Selector) {
                            mPresenter?.select(mGroupName, it)
                        } else {
                            "当前列表不允许手动选择".toastWarning()
                        }
                    }
                }
            }
        }
    }

    override fun initData(arguments: Bundle?) {
        super.initData(arguments)
        // Missing arguments fall back to position 0 and the app name, matching the keys written by
        // instance().
        mPosition = arguments?.getInt("position", 0) ?: 0
        mGroupName = arguments?.getString("name") ?: getAsString(R.string.app_name)
    }

    override fun onProxyList(list: List<ProxyModel>, group: ProxyGroup) {
        mGroup = group
        // The list is set before the empty check, so an empty result clears the old rows before
        // the error view is shown.
        rvAdapter.setList(list)
        if (list.isEmpty()) {
            rvAdapter.setErrorView("暂无节点")
            return
        }

        if (!mFirstLoad) return
        /**
         * 当前列表 被标记选中的是哪个节点
         */
        val indexOf = list.indices.lastOrNull {
            list[it].checked
        } ?: return
        val scroller = LinearTopSmoothScroller(mActivity!!, false)
        scroller.targetPosition = indexOf
        // Delayed 250 ms so the list has laid out before scrolling; mFirstLoad clears only once
        // the scroll actually starts, so a view gone by then leaves it for the next load.
        MainLooper.instance.runOnUiThread({
            val view = view ?: return@runOnUiThread
            view.findViewById<RecyclerView>(R.id.recycler_view).layoutManager?.startSmoothScroll(scroller)
            mFirstLoad = false
        }, 250L)

    }

    override fun onProxyListError(msg: String) {
        // Clears the rows so the error view is not shown beside stale nodes.
        rvAdapter.setList(null)
        rvAdapter.setErrorView(msg)
    }

    override fun onResume() {
        super.onResume()
        mPresenter?.proxyList(mGroupName)
    }

    /**
     * Position 0 hands control back through the callback, while any other position refreshes its
     * own list by reusing onResume.
     */
    override fun onSelected() {
        if (mPosition == 0) {
            onSelectedDone?.invoke()
        } else {
            onResume()
        }
    }

    override fun initLayoutId(): Int {
        return com.pelmelio.catrocket.R.layout.fragment_node_list
    }

    override fun createPresenter(): NodeListPresenter {
        return NodeListPresenter(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The "position" and "name" keys must match the ones read in initData.
         */
        fun instance(position: Int, name: String) =
            NodeListFragment().apply {
                arguments = Bundle().also {
                    it.putInt("position", position)
                    it.putString("name", name)
                }
            }
    }
}
