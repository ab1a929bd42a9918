/*
 * Base class for activities built on a presenter. onCreate registers the activity with AppManager,
 * sets the layout and styles the status bar. It then creates the presenter before initView, so
 * initView may use mPresenter. onDestroy detaches the presenter and unregisters the activity.
 * Loading shows a non-cancelable progress dialog, and toLogin clears the stored user and opens
 * login as a fresh task.
 */
package com.pelmelio.base

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.pelmelio.app.AppManager
import com.pelmelio.helper.UserHelper
import com.pelmelio.ui.login.LoginActivity

abstract class BaseActivity<P : BasePresenter<*>> : AppCompatActivity(), BaseView {
    var mPresenter: P? = null
        protected set

    @Suppress("DEPRECATION")
    private val loading by lazy { ProgressDialog(this).apply { setMessage("加载中..."); setCancelable(false) } }

    abstract fun initLayoutId(): Int
    abstract fun createPresenter(): P?
    abstract fun initView()

    open fun initStatusBar() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppManager.addActivity(this)
        setContentView(initLayoutId())
        initStatusBar()
        mPresenter = createPresenter()
        initView()
    }

    override fun onDestroy() {
        mPresenter?.detachView()
        AppManager.finishActivity(this)
        super.onDestroy()
    }

    override fun showLoading() = loading.show()

    override fun hideLoading() = loading.dismiss()

    override fun toLogin() {
        UserHelper.instance.clear()
        startActivity(Intent(this, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }
}
