/*
 * Shows the user's account page: email, plan status with expiry, a traffic bar and renew or reset
 * buttons, balance and commission, and badges for orders and tickets. The MineContract.View
 * callbacks onStat, onInfo, onSub and onOrderSave render the data they are given. onInfo and onSub
 * also store values in fields (the subscription, balance, currency, reminder flags and group
 * link), and onClick later puts these into the extras of the activities it starts. When a Crisp id
 * is configured, onInfo and onSub also push user and session values to Crisp.
 */
package com.pelmelio.ui.mine

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.gyf.immersionbar.ktx.statusBarHeight
import com.lihang.ShadowLayout
import com.pelmelio.R
import com.pelmelio.app.avatarUrl
import com.pelmelio.app.dateFormat
import com.pelmelio.app.flowAutoShow
import com.pelmelio.app.getAsColor
import com.pelmelio.app.setParams
import com.pelmelio.app.toPriceShow
import com.pelmelio.base.BaseFragment
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.helper.UserHelper
import com.pelmelio.mvp.contract.MineContract
import com.pelmelio.mvp.presenter.MinePresenter
import com.pelmelio.mvp.request.OrderSaveRequest
import com.pelmelio.mvp.response.InfoBean
import com.pelmelio.mvp.response.SubBean
import com.pelmelio.mvp.response.UserConfigBean
import com.pelmelio.ui.shop.OrderDetailActivity
import com.pelmelio.ui.shop.PlanConfigActivity
import com.pelmelio.utils.DateUtils
import com.pelmelio.view.MyTextView
import com.pelmelio.view.TipsDialog
import im.crisp.client.ChatActivity
import im.crisp.client.Crisp
import javax.inject.Inject

/**
 * The fragment is its own click listener, so the single onClick below handles every view
 * registered in initView.
 */
class MineFragment @Inject constructor() : BaseFragment<MinePresenter>(), MineContract.View, View.OnClickListener {

    /**
     * The latest subscription passed to onSub. It stays null until the first onSub, and its
     * plan_id is read by the renew and reset-traffic actions.
     */
    private var mSubBean: SubBean? = null
    /**
     * Set by the owner of this fragment and invoked when the no-plan card is tapped. If it is
     * unset, that tap does nothing.
     */
    var toShop: (() -> Unit)? = null

    /**
     * Holds the defaults until onInfo replaces it with the formatted balance, which is then passed
     * to WalletActivity.
     */
    private var mBalance = "0.00"
    private var mCurrency = "CNY"
    /**
     * Used only in the balance and commission labels. The currency code in mCurrency is the value
     * passed to other screens.
     */
    private var mSymbol = "¥"
    /**
     * The reminder flags and group link below are cached only to be passed to SettingActivity.
     * They keep 0 or empty when onInfo supplies null.
     */
    private var mRemindExpire = 0
    private var mRemindTraffic = 0
    private var mTgGroup = ""

    /**
     * Reissues all three requests each time the page becomes visible again, so the data reflects
     * changes made in the screens it opens.
     */
    override fun onResume() {
        super.onResume()
        mPresenter?.stat()
        mPresenter?.userConfig()
        mPresenter?.getSub()
    }

    override fun initView() {
        // Gives the placeholder view the height of the status bar, so the content starts below the
        // status bar.
        requireView().findViewById<View>(R.id.status_bar_view).setParams(h = statusBarHeight)
        requireView().findViewById<ShadowLayout>(R.id.sl_plan_none).setOnClickListener(this)
        requireView().findViewById<ShadowLayout>(R.id.sl_renew).setOnClickListener(this)
        requireView().findViewById<ShadowLayout>(R.id.sl_reset_traffic).setOnClickListener(this)
        requireView().findViewById<LinearLayoutCompat>(R.id.ll_order).setOnClickListener(this)
        requireView().findViewById<LinearLayoutCompat>(R.id.ll_purse).setOnClickListener(this)
        requireView().findViewById<LinearLayoutCompat>(R.id.ll_invite).setOnClickListener(this)
        requireView().findViewById<LinearLayoutCompat>(R.id.ll_kefu).setOnClickListener(this)
        requireView().findViewById<LinearLayoutCompat>(R.id.ll_ticket).setOnClickListener(this)
        requireView().findViewById<LinearLayoutCompat>(R.id.ll_flow).setOnClickListener(this)
        requireView().findViewById<LinearLayoutCompat>(R.id.ll_setting).setOnClickListener(this)
        requireView().findViewById<ShadowLayout>(R.id.sl_logout).setOnClickListener(this)
        initRefreshLayout(requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout))
        // Starts in the refreshing state before any data has arrived.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = true
        // The support entry appears only when a non-empty crispId is configured. A missing
        // controlData hides it.
        requireView().findViewById<LinearLayoutCompat>(R.id.ll_kefu).isVisible = !ConfigHelper.instance.controlData?.crispId.isNullOrEmpty()
        // The traffic log is shown unless the config explicitly sets false. A null value defaults
        // to showing it.
        requireView().findViewById<LinearLayoutCompat>(R.id.ll_flow).isVisible = ConfigHelper.instance.controlData?.trafficLogShow ?: true

        // Renders any subscription UserHelper already holds, so the plan card is filled before the
        // new getSub result.
        UserHelper.instance.sub?.also { onSub(it) }
    }

    /**
     * Compares the tapped view with each registered view, looked up again by id. The first match
     * wins, and any other view is ignored.
     */
    override fun onClick(v: View?) {
        if (v == requireView().findViewById<ShadowLayout>(R.id.sl_plan_none)) {
            toShop?.invoke()
        } else if (v == requireView().findViewById<ShadowLayout>(R.id.sl_renew)) {
            mActivity?.also {
                // When there is no subscription or plan yet, the "id" extra is null.
                val bundle: Bundle = bundleOf("id" to mSubBean?.plan_id)
                it.startActivity(Intent(it, PlanConfigActivity::class.java).putExtras(bundle))
            }
        } else if (v == requireView().findViewById<ShadowLayout>(R.id.sl_reset_traffic)) {
            // Needs mActivity to be set, because the !! throws when it is null.
            TipsDialog(mActivity!!).show {
                this.title("确认重置当前已用流量？")
                this.content("点击「确认」将会跳转到收银台，支付订单后系统将会清空您当月已使用流量。")
                this.positive("确认") {
                    // Confirming creates an order of period "reset_price" for the current plan.
                    // onOrderSave then opens the order detail for the returned trade number.
                    mPresenter?.orderSave(OrderSaveRequest().also {
                        it.period = "reset_price"
                        it.plan_id = mSubBean?.plan_id
                    })
                }
            }
        } else if (v == requireView().findViewById<LinearLayoutCompat>(R.id.ll_order)) {
            mActivity?.also {
                val bundle: Bundle = bundleOf()
                it.startActivity(Intent(it, OrderListActivity::class.java).putExtras(bundle))
            }
        } else if (v == requireView().findViewById<LinearLayoutCompat>(R.id.ll_purse)) {
            mActivity?.also {
                // Passes the formatted balance string, the same value shown in the purse label.
                val bundle: Bundle = bundleOf("balance" to mBalance, "balance_unit" to mCurrency)
                it.startActivity(Intent(it, WalletActivity::class.java).putExtras(bundle))
            }
        } else if (v == requireView().findViewById<LinearLayoutCompat>(R.id.ll_invite)) {
            mActivity?.also {
                val bundle: Bundle = bundleOf("balance_unit" to mCurrency)
                it.startActivity(Intent(it, InviteActivity::class.java).putExtras(bundle))
            }
        } else if (v == requireView().findViewById<LinearLayoutCompat>(R.id.ll_kefu)) {
            mActivity?.also {
                val bundle: Bundle = bundleOf()
                it.startActivity(Intent(it, ChatActivity::class.java).putExtras(bundle))
            }
        } else if (v == requireView().findViewById<LinearLayoutCompat>(R.id.ll_ticket)) {
            mActivity?.also {
                val bundle: Bundle = bundleOf()
                it.startActivity(Intent(it, TicketActivity::class.java).putExtras(bundle))
            }
        } else if (v == requireView().findViewById<LinearLayoutCompat>(R.id.ll_flow)) {
            mActivity?.also {
                val bundle: Bundle = bundleOf()
                it.startActivity(Intent(it, TrafficLogActivity::class.java).putExtras(bundle))
            }
        } else if (v == requireView().findViewById<LinearLayoutCompat>(R.id.ll_setting)) {
            mActivity?.also {
                // Passes the values cached by the most recent onInfo, or the field defaults if
                // onInfo has not run yet.
                val bundle: Bundle = bundleOf("remind_expire" to mRemindExpire, "remind_traffic" to mRemindTraffic, "tg_group" to mTgGroup)
                it.startActivity(Intent(it, SettingActivity::class.java).putExtras(bundle))
            }
        } else if (v == requireView().findViewById<ShadowLayout>(R.id.sl_logout)) {
            TipsDialog(mActivity!!).show {
                this.title("温馨提示")
                this.content("是否确认退出登录？")
                this.positive {
                    // The qualified this calls the fragment's toLogin rather than a member of the
                    // dialog builder receiver.
                    this@MineFragment.toLogin()
                }
            }
        }
    }

    /**
     * Formats both balances with toPriceShow, caches them in the fields, then updates the labels.
     * A null currency falls back to CNY and ¥, and null reminders fall back to 0.
     */
    override fun onInfo(info: InfoBean, config: UserConfigBean) {
        val balance = info.balance.toPriceShow()
        val commission = info.commission_balance.toPriceShow()
        mBalance = balance
        mCurrency = config.currency ?: "CNY"
        mSymbol = config.currency_symbol ?: "¥"
        mRemindExpire = info.remind_expire ?: 0
        mRemindTraffic = info.remind_traffic ?: 0
        mTgGroup = config.telegram_discuss_link.orEmpty()
        requireView().findViewById<MyTextView>(R.id.tv_purse).text = "余额 $mSymbol $balance"
        requireView().findViewById<MyTextView>(R.id.tv_invite).text = "佣金 $mSymbol $commission"
        // The balance is sent to Crisp only when a crispId is configured and non-empty.
        ConfigHelper.instance.controlData?.crispId?.takeIf { !it.isNullOrEmpty() }?.also {
            Crisp.setSessionString("Balance", info.balance.toPriceShow())
        }
    }

    /**
     * Receives the trade number of the reset-traffic order and opens its detail page to pay it.
     */
    override fun onOrderSave(tradeNo: String) {
        mActivity?.also {
            val bundle: Bundle = bundleOf("trade_no" to tradeNo)
            it.startActivity(Intent(it, OrderDetailActivity::class.java).putExtras(bundle))
        }
    }

    /**
     * Both badges are hidden first, so a badge from an earlier call is cleared. The list is read
     * only when it has exactly three entries: index 0 drives the order badge, index 1 drives the
     * ticket badge, and index 2 is not read. For example, [2, 0, 5] shows only the order badge,
     * and a list of any other size leaves both badges hidden.
     */
    override fun onStat(list: MutableList<Int>) {
        requireView().findViewById<View>(R.id.view_order_badge).isVisible = false
        requireView().findViewById<View>(R.id.view_ticket_badge).isVisible = false
        if (list.size == 3) {
            if (list[0] > 0) {
                requireView().findViewById<View>(R.id.view_order_badge).isVisible = true
            }
            if (list[1] > 0) {
                requireView().findViewById<View>(R.id.view_ticket_badge).isVisible = true
            }
        }
    }

    override fun onSub(bean: SubBean) {
        mSubBean = bean
        requireView().findViewById<MyTextView>(R.id.tv_email).text = bean.email
        // Without a plan_id, only the no-plan card is shown, and the plan texts, bar and Crisp
        // data are left unchanged.
        if (bean.plan_id == null) {
            requireView().findViewById<ShadowLayout>(R.id.sl_plan).isVisible = false
            requireView().findViewById<ShadowLayout>(R.id.sl_plan_none).isVisible = true
        } else {
            requireView().findViewById<ShadowLayout>(R.id.sl_plan).isVisible = true
            requireView().findViewById<ShadowLayout>(R.id.sl_plan_none).isVisible = false

            // Both action buttons are hidden first and shown again only under the conditions
            // below, so neither stays visible from an earlier subscription.
            requireView().findViewById<ShadowLayout>(R.id.sl_renew).isVisible = false
            requireView().findViewById<ShadowLayout>(R.id.sl_reset_traffic).isVisible = false

            requireView().findViewById<MyTextView>(R.id.tv_plan_name).text = bean.plan?.name ?: ""

            val total = bean.transfer_enable ?: 0L
            // used is the sum of d and u, with missing values taken as 0. The percentage that
            // follows uses integer division and can exceed 100. For example, used 855 of total
            // 1000 gives 85, and used 1200 of total 1000 gives 120.
            val used = (bean.d ?: 0L) + (bean.u ?: 0L)
            // Used traffic as a percentage of the plan's total
            val progress = if (total > 0) (100 * used / total).toInt() else 0

            // expired_at is multiplied by 1000 before formatting and comparison, so it is treated
            // as seconds. Because also returns its receiver, the ?: branch runs only when
            // expired_at is null.
            bean.expired_at?.also {
                val date = DateUtils.format(it * 1000, "yyyy/MM/dd")
                val expire = it * 1000 - DateUtils.currentTimeMillis()
                // A reset_day above 0 gives "in N days" and 0 or less gives "today". When
                // reset_day is null, the sentence is left out entirely.
                val reset = if ((bean.reset_day ?: 0L) > 0) "将在 " + bean.reset_day + " 日后" else "已在今日"
                val text = if (bean.reset_day != null) "已用流量${reset}重置" else ""
                // The whole days are truncated, then 1 is added. For example, 36 hours left gives
                // 1 + 1 = 2 days.
                val day = (expire / 1000 / 60 / 60 / 24).toInt() + 1
                if (expire > 0) {
                    requireView().findViewById<MyTextView>(R.id.tv_plan_expire).text = "于 $date 到期，距离到期还有 $day 天。${text}"
                    requireView().findViewById<MyTextView>(R.id.tv_plan_expire).setTextColor(getAsColor(com.pelmelio.catrocket.R.color.black_6))
                    requireView().findViewById<MyTextView>(R.id.tv_plan_expire).setTypeface(Typeface.DEFAULT)
                    // The reset button appears only for a plan that has not expired, that has
                    // reached at least 80 percent usage, and whose plan defines a reset_price.
                    if (progress >= 80 && bean.plan?.reset_price != null) {
                        requireView().findViewById<ShadowLayout>(R.id.sl_reset_traffic).isVisible = true
                    }
                } else {
                    requireView().findViewById<MyTextView>(R.id.tv_plan_expire).text = "已过期"
                    requireView().findViewById<MyTextView>(R.id.tv_plan_expire).setTextColor(Color.RED)
                    requireView().findViewById<MyTextView>(R.id.tv_plan_expire).setTypeface(Typeface.DEFAULT_BOLD)
                    // After expiry, renewal is offered only when the plan's renew flag equals 1.
                    if (bean.plan?.renew == 1) {
                        requireView().findViewById<ShadowLayout>(R.id.sl_renew).isVisible = true
                    }
                }
            } ?: let {
                requireView().findViewById<MyTextView>(R.id.tv_plan_expire).text = "该订阅长期有效"
            }

            var totalText = "总计 ${flowAutoShow(total.toDouble())}"
            // The total is shown as ∞ when the plan's transfer_enable equals the configured
            // unlimited value. This also happens when both values are null.
            if (bean.plan?.transfer_enable == ConfigHelper.instance.controlData?.trafficUnlimited?.value) {
                totalText = "∞"
            }
            requireView().findViewById<MyTextView>(R.id.tv_flow).text = "已用 ${flowAutoShow(used.toDouble())} / $totalText"

            // Picks the indicator colour by band: below 80, from 80 to 99, and 100 or more.
            if (progress < 80) {
                requireView().findViewById<LinearProgressIndicator>(R.id.progress).setIndicatorColor(getAsColor(com.pelmelio.catrocket.R.color.greed_82b))
            } else if (progress < 100) {
                requireView().findViewById<LinearProgressIndicator>(R.id.progress).setIndicatorColor(getAsColor(com.pelmelio.catrocket.R.color.yellow_fb1))
            } else {
                requireView().findViewById<LinearProgressIndicator>(R.id.progress).setIndicatorColor(getAsColor(com.pelmelio.catrocket.R.color.red_e04))
            }
            requireView().findViewById<LinearProgressIndicator>(R.id.progress).setProgressCompat(progress, true)

            ConfigHelper.instance.controlData?.crispId?.takeIf { !it.isNullOrEmpty() }?.also {
                val email = bean.email.orEmpty()
                Crisp.setTokenID(email)
                Crisp.setUserEmail(email)
                Crisp.setUserNickname(email.substringBefore("@"))
                Crisp.setUserAvatar(email.avatarUrl())
                // When the plan or its name is missing, toString on the null value sends the text
                // "null".
                Crisp.setSessionString("Plan", bean.plan?.name.toString())
                // A missing expired_at is sent as time 0.
                Crisp.setSessionString("ExpireTime", (bean.expired_at ?: 0L).times(1000).dateFormat())
                Crisp.setSessionString("UsedTraffic", flowAutoShow(used.toDouble()))
                Crisp.setSessionString("AllTraffic", flowAutoShow(total.toDouble()))
            }
        }
    }

    override fun createPresenter() = MinePresenter(this)

    /**
     * Requests only the user config, while onResume requests all three.
     */
    override fun fetchData() {
        mPresenter?.userConfig()
    }

    /**
     * The layout comes from the com.pelmelio.catrocket R class rather than from the imported
     * com.pelmelio.R.
     */
    override fun initLayoutId() = com.pelmelio.catrocket.R.layout.fragment_mine

}
