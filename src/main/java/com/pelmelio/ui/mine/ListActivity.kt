/*
 * Base for the list screens: a titled RecyclerView of RowAdapter rows inside a swipe-refresh
 * layout. Subclasses pass a title and a bind function that turns an item into up to three row
 * texts, which RowAdapter pads with nulls. They implement load to start a presenter request and
 * route the answer to show or showError. showLoading and hideLoading drive the refresh spinner,
 * and initView starts the first load.
 */
package com.pelmelio.ui.mine

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelmelio.app.errorText
import com.pelmelio.app.setEmptyView
import com.pelmelio.app.setErrorView
import com.pelmelio.base.BaseActivity
import com.pelmelio.base.BasePresenter
import com.pelmelio.catrocket.R
import com.pelmelio.net.ApiException
import com.pelmelio.view.MyTextView

/** A titled list that pulls to [load]; the list screens of the Mine tab share its layout. */
abstract class ListActivity<T, P : BasePresenter<*>>(private val title: String, bind: (T) -> List<String?>) : BaseActivity<P>() {
    /**
     * Built at construction from the bind function, so subclasses can attach click listeners to it
     * in their initView after calling super.
     */
    val adapter = RowAdapter(bind)
    /**
     * Looked up on every access, so it is usable only once the activity_list layout is set.
     */
    private val refresh: SwipeRefreshLayout get() = findViewById(R.id.refresh_layout)

    abstract fun load()

    override fun initLayoutId(): Int = R.layout.activity_list

    override fun initView() {
        findViewById<MyTextView>(R.id.tv_title).text = title
        findViewById<RecyclerView>(R.id.recycler_view).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        // This loading text stays until the first show or showError replaces it.
        adapter.setEmptyView("加载中...")
        refresh.setOnRefreshListener { load() }
        load()
    }

    /**
     * Shows one of the layout's action texts with the given label and click handler, and returns
     * that view.
     */
    fun action(id: Int, text: String, onClick: () -> Unit) = findViewById<MyTextView>(id).also {
        it.text = text
        it.isVisible = true
        it.setOnClickListener { onClick() }
    }

    fun show(list: List<T>) {
        adapter.setList(list)
        // A non-empty list needs no empty view. An empty one replaces the loading or error text.
        if (list.isEmpty()) adapter.setEmptyView("暂无数据")
    }

    fun showError(e: ApiException.RespException) {
        // Clearing the data first makes the error view appear even after an earlier successful
        // load.
        adapter.setList(null)
        adapter.setErrorView(e.errorText())
    }

    override fun showLoading() {
        refresh.isRefreshing = true
    }

    override fun hideLoading() {
        refresh.isRefreshing = false
    }

    /**
     * Typed findViewById for subclasses; the type comes from the call site.
     */
    fun <V : View> view(id: Int): V = findViewById(id)
}
