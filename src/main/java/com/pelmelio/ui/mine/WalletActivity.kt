/*
 * Shows a balance passed in by intent; the screen has no presenter and makes no network call.
 */
package com.pelmelio.ui.mine

import com.pelmelio.base.BaseActivity
import com.pelmelio.base.BasePresenter
import com.pelmelio.catrocket.R
import com.pelmelio.view.MyTextView

/** The "balance" and "balance_unit" that the Mine tab hands on. */
class WalletActivity : BaseActivity<BasePresenter<*>>() {
    override fun initLayoutId(): Int = R.layout.activity_wallet

    override fun createPresenter(): BasePresenter<*>? = null

    override fun initView() {
        findViewById<MyTextView>(R.id.tv_title).text = "我的钱包"
        // Missing extras fall back to 0.00 and CNY.
        findViewById<MyTextView>(R.id.tv_balance).text = intent.getStringExtra("balance") ?: "0.00"
        findViewById<MyTextView>(R.id.tv_unit).text = "账户余额（${intent.getStringExtra("balance_unit") ?: "CNY"}）"
    }
}
