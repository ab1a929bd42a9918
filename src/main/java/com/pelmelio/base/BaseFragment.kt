/*
 * Base class for fragments with a presenter. Once the view exists, initData reads the arguments,
 * the presenter is created and initView runs. fetchData runs once, the first time the fragment is
 * both resumed and visible. It runs again on each pull of a refresh layout registered through
 * initRefreshLayout, whose spinner also serves as the loading indicator. Destroying the view
 * detaches the presenter.
 */
package com.pelmelio.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelmelio.catrocket.R
import com.pelmelio.helper.UserHelper
import com.pelmelio.ui.login.LoginActivity

abstract class BaseFragment<P : BasePresenter<*>> : Fragment(), BaseView {
    var mActivity: AppCompatActivity? = null
        private set
    var mPresenter: P? = null
        protected set

    private var mRefreshLayout: SwipeRefreshLayout? = null
    private var mFetched = false

    abstract fun initLayoutId(): Int
    abstract fun createPresenter(): P?
    abstract fun initView()

    open fun initData(arguments: Bundle?) {}

    /** Loads the tab's data the first time it is shown, and again on a pull to refresh. */
    open fun fetchData() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is null when the host is not an AppCompatActivity, and toLogin then does nothing.
        mActivity = context as? AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(initLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData(arguments)
        mPresenter = createPresenter()
        initView()
    }

    override fun onResume() {
        super.onResume()
        firstShow()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A fragment resumed while hidden skips its fetch in onResume; this catches the moment it
        // is shown, but only once it is resumed.
        if (isResumed) firstShow()
    }

    private fun firstShow() {
        if (mFetched || isHidden) return
        // The flag is set before the fetch so it never repeats on later resumes; pull to refresh
        // calls fetchData directly instead.
        mFetched = true
        fetchData()
    }

    fun initRefreshLayout(layout: SwipeRefreshLayout) {
        mRefreshLayout = layout
        layout.setColorSchemeResources(R.color.blue_677)
        layout.setOnRefreshListener { fetchData() }
    }

    override fun onDestroyView() {
        // The presenter is detached along with the view, and createPresenter makes a new one if
        // the view is created again.
        mPresenter?.detachView()
        super.onDestroyView()
    }

    override fun showLoading() {
        mRefreshLayout?.isRefreshing = true
    }

    override fun hideLoading() {
        mRefreshLayout?.isRefreshing = false
    }

    override fun toLogin() {
        val activity = mActivity ?: return
        UserHelper.instance.clear()
        startActivity(Intent(activity, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity.finish()
    }
}
