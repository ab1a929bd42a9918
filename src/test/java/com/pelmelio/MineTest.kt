/*
 * Checks the account tab of MainActivity against the PanelServer: the figures shown for the plan,
 * balance and traffic, the screens its rows start, logout, and how the subscription card follows
 * expiry, reset days and unlimited traffic. planned() seeds a plan on the server. The last test
 * passes SubBean values directly to the fragment's onSub and onStat, which covers card states
 * without a server request. Money is held in cents and traffic in bytes, and the assertions check
 * the formatted texts.
 */
package com.pelmelio

import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelmelio.catrocket.R
import com.pelmelio.helper.UserHelper
import com.pelmelio.mvp.response.PlanBean
import com.pelmelio.mvp.response.SubBean
import com.pelmelio.ui.MainActivity
import com.pelmelio.ui.login.LoginActivity
import com.pelmelio.ui.mine.OrderListActivity
import com.pelmelio.ui.mine.SettingActivity
import com.pelmelio.ui.mine.WalletActivity
import com.pelmelio.ui.shop.OrderDetailActivity
import com.pelmelio.ui.shop.PlanConfigActivity
import im.crisp.client.ChatActivity
import im.crisp.client.Crisp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import panel.PanelServer

class MineTest : AppTest() {
    private val day = 24 * 3600L
    /**
     * The time is read again on each use, in seconds, the unit of expiredAt and expired_at.
     */
    private val now get() = System.currentTimeMillis() / 1000

    private fun MainActivity.mine(): MainActivity {
        findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.item_mine
        return this
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Only the view's own visibility is checked, not its parents'.
     */
    private fun MainActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    private fun planned(user: PanelServer.User, usedGb: Long, resetPrice: Int? = null) {
        // listOfNotNull drops the reset_price pair when no resetPrice is given, so the plan then
        // offers only the month price.
        val plan = PanelServer.Plan(1, "标准套餐", 10, listOfNotNull("month_price" to 1500, resetPrice?.let { "reset_price" to it }).toMap())
        panel.plans += plan
        user.planId = 1
        user.transferEnable = 10L shl 30
        user.d = usedGb shl 30
        // This is one hour short of 30 days, and the card still shows 30 days left, as the first
        // test asserts.
        user.expiredAt = now + 30 * day - 3600
        user.resetDay = 5
    }

    @Test
    fun mineShowsTheAccountAndOpensItsScreens() {
        val user = loggedIn("crispId: abc")
        planned(user, 5)
        user.balance = 1234
        user.commissionBalance = 500
        val activity = main().mine()
        // Both the plan name and the balance must have filled in before the other fields are read.
        waitFor { activity.text(R.id.tv_plan_name) == "标准套餐" && activity.text(R.id.tv_purse).contains("12") }
        assertEquals("cat@rocket.io", activity.text(R.id.tv_email))
        // A balance of 1234 cents shows as "¥ 12.34", a commission of 500 cents as "¥ 5.00", and 5
        // GiB used out of 10 GiB as "5.00 GB / 10.00 GB".
        assertEquals("余额 ¥ 12.34", activity.text(R.id.tv_purse))
        assertEquals("佣金 ¥ 5.00", activity.text(R.id.tv_invite))
        assertEquals("已用 5.00 GB / 总计 10.00 GB", activity.text(R.id.tv_flow))
        assertTrue(activity.text(R.id.tv_plan_expire).endsWith("距离到期还有 30 天。已用流量将在 5 日后重置"))
        // Showing the tab also passes the email and balance on to Crisp's user and session data.
        assertEquals("cat@rocket.io", Crisp.user["Email"])
        assertEquals("12.34", Crisp.session["Balance"])

        activity.tap(R.id.ll_order)
        // takeStarted removes the next started intent, so each tap is matched to the activity it
        // started, in order.
        assertEquals(OrderListActivity::class.java.name, activity.takeStarted())
        activity.tap(R.id.ll_kefu)
        assertEquals(ChatActivity::class.java.name, activity.takeStarted())
        activity.tap(R.id.ll_purse)
        val wallet = shadowOf(activity).nextStartedActivity
        assertEquals(WalletActivity::class.java.name, wallet.component!!.className)
        // The balance goes to the wallet as the formatted string, which WalletActivity shows as it
        // is.
        assertEquals("12.34", wallet.getStringExtra("balance"))
        activity.tap(R.id.ll_setting)
        val setting = shadowOf(activity).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, setting.component!!.className)
        assertEquals("https://t.me/catrocket", setting.getStringExtra("tg_group"))

        activity.tap(R.id.sl_logout)
        latestDialog()!!.click("确定")
        assertEquals(LoginActivity::class.java.name, activity.takeStarted())
        // Confirming logout clears auth to an empty string and starts LoginActivity.
        assertEquals("", UserHelper.instance.auth)
    }

    @Test
    fun resetTrafficOrdersTheResetPeriod() {
        val user = loggedIn()
        // With 9 of 10 GiB used and a reset price set, the tab shows the reset-traffic row.
        planned(user, 9, resetPrice = 500)
        val activity = main().mine()
        waitFor { activity.shown(R.id.sl_reset_traffic) }
        activity.tap(R.id.sl_reset_traffic)
        latestDialog()!!.click("确认")
        // nextStarted only peeks, so nextStartedActivity below still returns the same intent.
        waitFor { activity.nextStarted() != null }
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, detail.component!!.className)
        val order = panel.orders.single()
        assertEquals(order.tradeNo, detail.getStringExtra("trade_no"))
        // Confirming creates one order for the reset_price period and opens its detail screen by
        // trade_no.
        assertEquals("reset_price", order.period)
    }

    @Test
    fun theSubscriptionCardFollowsThePlanState() {
        // With this control data, a transfer_enable of 1024 counts as unlimited, which the ∞ text
        // checked below relies on.
        loggedIn("trafficUnlimited:\n  value: 1024\nnodeDelayShow:\n  type: 0")
        val activity = main().mine()
        val mine = activity.mMineFragment
        // The user has no plan yet, so the empty card shows first.
        waitFor { activity.shown(R.id.sl_plan_none) }
        // The sub's transfer_enable is 100 bytes, so usedPercent is also the percentage used: 80
        // means 80 %.
        fun sub(expires: Long?, usedPercent: Long, reset: Long? = null, build: PlanBean.() -> Unit = {}) = SubBean().apply {
            plan_id = 1
            expired_at = expires
            transfer_enable = 100
            d = usedPercent
            reset_day = reset
            plan = PlanBean().apply { name = "套餐"; transfer_enable = 10; build() }
        }

        mine.onSub(sub(now - 10, 10) { renew = 1 })
        assertEquals("已过期", activity.text(R.id.tv_plan_expire))
        assertTrue(activity.shown(R.id.sl_renew))
        activity.tap(R.id.sl_renew)
        val renewing = shadowOf(activity).nextStartedActivity
        assertEquals(PlanConfigActivity::class.java.name, renewing.component!!.className)
        // The renew button opens PlanConfigActivity with the sub's plan_id as "id".
        assertEquals(1, renewing.extras!!.get("id"))

        mine.onSub(sub(now - 10, 10) { renew = 0 })
        assertFalse(activity.shown(R.id.sl_renew))

        // At 80 % used with a reset price, the reset row shows and renew stays hidden; a reset_day
        // of 0 gives the "reset today" ending.
        mine.onSub(sub(now + day, 80, reset = 0) { reset_price = 100 })
        assertTrue(activity.shown(R.id.sl_reset_traffic))
        assertFalse(activity.shown(R.id.sl_renew))
        assertTrue(activity.text(R.id.tv_plan_expire).endsWith("已用流量已在今日重置"))

        // At 79 % the reset row is hidden, and with no reset_day the text ends after the day
        // count.
        mine.onSub(sub(now + day, 79) { reset_price = 100 })
        assertFalse(activity.shown(R.id.sl_reset_traffic))
        assertTrue(activity.text(R.id.tv_plan_expire).endsWith("天。"))

        mine.onSub(sub(null, 10) { transfer_enable = 1024 })
        assertEquals("该订阅长期有效", activity.text(R.id.tv_plan_expire))
        // A null expiry gives the long-term text, the unlimited total gives ∞, and 10 bytes used
        // shows as "10.00 B".
        assertEquals("已用 10.00 B / ∞", activity.text(R.id.tv_flow))

        mine.onStat(mutableListOf(1, 0, 0))
        assertTrue(activity.shown(R.id.view_order_badge))
        assertFalse(activity.shown(R.id.view_ticket_badge))
        // (1, 0, 0) shows only the order badge while (1, 1) shows neither, so the first value
        // alone does not decide the order badge.
        mine.onStat(mutableListOf(1, 1))
        assertFalse(activity.shown(R.id.view_order_badge))
        assertFalse(activity.shown(R.id.view_ticket_badge))
    }
}
