/*
 * Lists the user's invite codes with their visit counts and fills a header with referral stats.
 * load asks the presenter for the invite data, and onInvite fills both the header and the list.
 * Generating a new code just reloads.
 */
package com.pelmelio.ui.mine

import android.content.Intent
import androidx.core.view.isVisible
import com.pelmelio.app.errorText
import com.pelmelio.app.toPriceShow
import com.pelmelio.app.toastWarning
import com.pelmelio.catrocket.R
import com.pelmelio.mvp.contract.InviteContract
import com.pelmelio.mvp.presenter.InvitePresenter
import com.pelmelio.mvp.response.InviteBean
import com.pelmelio.net.ApiException
import com.pelmelio.view.MyTextView

/** Invite codes and stats, in the "balance_unit" extra's currency. */
class InviteActivity : ListActivity<InviteBean.CodeBean, InvitePresenter>("我的邀请", {
    /**
     * A null pv shows as 0 visits.
     */
    listOf(it.code, "访问 ${it.pv ?: 0} 次")
}), InviteContract.View {

    override fun createPresenter() = InvitePresenter(this)

    override fun load() {
        mPresenter?.invite()
    }

    override fun initView() {
        super.initView()
        action(R.id.tv_action, "生成邀请码") { mPresenter?.inviteAdd() }
        action(R.id.tv_action2, "佣金记录") { startActivity(Intent(this, ReleaseRecordActivity::class.java)) }
    }

    override fun onInvite(bean: InviteBean) {
        val stat = bean.stat.orEmpty()
        // Falls back to CNY when the caller passed no unit.
        val unit = intent.getStringExtra("balance_unit") ?: "CNY"
        view<MyTextView>(R.id.tv_header).also {
            it.isVisible = true
            // stat is read by position: 0 registered users, 1 valid commission, 2 pending
            // commission, 3 rate percent. Missing entries fall back to defaults, so a two-item
            // stat shows toPriceShow(null) for the pending amount and a rate of 0%.
            it.text = "已注册用户 ${stat.getOrElse(0) { 0 }} 人\n" +
                "有效佣金 ${stat.getOrNull(1).toPriceShow()} $unit\n" +
                "确认中佣金 ${stat.getOrNull(2).toPriceShow()} $unit\n" +
                "佣金比例 ${stat.getOrElse(3) { 0 }}%"
        }
        show(bean.codes.orEmpty())
    }

    override fun onInviteAdd(isSuccess: Boolean) {
        // Reloads whatever isSuccess is, so the codes shown come from the server.
        load()
    }

    override fun onInviteError(e: ApiException.RespException) {
        // Errors only warn and leave the list as it was.
        e.errorText().toastWarning()
    }
}
