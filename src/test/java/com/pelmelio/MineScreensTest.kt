/*
 * Drives the account screens under Robolectric against the PanelServer that AppTest resets before
 * each test, and checks both what the screens show and what they change on the server. Each test
 * seeds plans, orders, tickets or user fields on the server and opens an activity with open(). It
 * then waits with loaded() or waitFor while requests finish off the main thread, and reads rows,
 * toasts or the next started intent. An intent taken from one screen is passed to open() to build
 * the next, so the screens are chained as taps would chain them.
 */
package com.pelmelio

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelmelio.catrocket.R
import com.pelmelio.ui.mine.InviteActivity
import com.pelmelio.ui.mine.ListActivity
import com.pelmelio.ui.mine.OrderListActivity
import com.pelmelio.ui.mine.ReleaseRecordActivity
import com.pelmelio.ui.mine.SettingActivity
import com.pelmelio.ui.mine.TicketActivity
import com.pelmelio.ui.mine.TicketAddActivity
import com.pelmelio.ui.mine.TicketMsgActivity
import com.pelmelio.ui.mine.TrafficLogActivity
import com.pelmelio.ui.mine.WalletActivity
import com.pelmelio.ui.shop.OrderDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import panel.PanelServer

class MineScreensTest : AppTest() {
    /**
     * setClass points the given intent at cls, so extras put by a test or taken from
     * nextStartedActivity reach the new activity; setup() takes it through create, start and
     * resume before it is returned.
     */
    private fun <A : Activity> open(cls: Class<A>, intent: Intent = Intent()): A =
        Robolectric.buildActivity(cls, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), cls)).setup().get()

    private fun ListActivity<*, *>.row(position: Int): View {
        // The adapter fills only after the list request returns, and
        // findViewHolderForAdapterPosition gives null until that row is laid out, so without this
        // wait the `!!` below would throw.
        waitFor { findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(position) != null }
        return findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun toast(): String {
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        // Resetting after the read makes the next toast() call wait for a new toast instead of
        // returning this one again.
        return ShadowToast.getTextOfLatestToast().also { ShadowToast.reset() }
    }

    @Test
    fun ordersListAndAPendingOrderCancels() {
        val user = loggedIn()
        // Prices are in cents: a month_price of 1500 appears as "¥ 15.00" in the third text of the
        // list.
        val plan = PanelServer.Plan(1, "标准套餐", 10, mapOf("month_price" to 1500))
        panel.plans += plan
        panel.orders += PanelServer.Order("T100", user, plan, "month_price", 1500)
        val list = open(OrderListActivity::class.java)
        list.loaded()
        assertEquals("标准套餐", list.rows()[0])
        assertEquals("¥ 15.00 · 待支付", list.rows()[2])
        // Robolectric records started activities instead of launching them, so the test reads the
        // intent and builds the detail screen from it itself.
        list.row(0).performClick()
        val intent = shadowOf(list).nextStartedActivity
        assertEquals("T100", intent.getStringExtra("trade_no"))

        val detail = open(OrderDetailActivity::class.java, intent)
        waitFor { detail.findViewById<View>(R.id.tv_action).isShown }
        assertTrue(detail.text(R.id.tv_content).contains("周期：月付"))
        // The action cancels the pending order: the server then holds status 2, the content shows
        // the cancelled state and the action is hidden.
        detail.tap(R.id.tv_action)
        waitFor { detail.text(R.id.tv_content).contains("状态：已取消") }
        assertEquals(2, panel.orders[0].status)
        assertFalse(detail.findViewById<View>(R.id.tv_action).isShown)
    }

    @Test
    fun walletShowsWhatItIsGiven() {
        loggedIn()
        val wallet = open(WalletActivity::class.java, Intent().putExtra("balance", "12.34").putExtra("balance_unit", "USD"))
        // The wallet shows the extras as given, with no request, so no waitFor is needed before
        // reading.
        assertEquals("12.34", wallet.text(R.id.tv_balance))
        assertEquals("账户余额（USD）", wallet.text(R.id.tv_unit))
    }

    @Test
    fun inviteMakesCodesAndShowsCommissionRecords() {
        val user = loggedIn()
        val invite = open(InviteActivity::class.java, Intent().putExtra("balance_unit", "CNY"))
        invite.loaded()
        assertEquals(listOf("暂无数据"), invite.rows())
        invite.tap(R.id.tv_action)
        // Waiting on both the server's list and the first row makes sure the screen reloaded after
        // the code was created.
        waitFor { user.inviteCodes.size == 1 && invite.rows().firstOrNull() == user.inviteCodes[0] }
        assertTrue(invite.text(R.id.tv_header).startsWith("已注册用户 0 人"))

        invite.tap(R.id.tv_action2)
        val records = open(ReleaseRecordActivity::class.java, shadowOf(invite).nextStartedActivity)
        records.loaded()
        assertEquals(listOf("暂无数据"), records.rows())
        user.addCommission("T200", 150)
        // A commission added after the first load shows only once load() runs again; 150 cents
        // appears as "+ 1.50".
        records.load()
        records.loaded()
        assertEquals("T200", records.rows()[0])
        assertEquals(java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date()), records.rows()[1].substringBefore(' '))
        assertEquals("+ 1.50", records.rows()[2])
    }

    @Test
    fun ticketsAreOpenedRepliedAndClosed() {
        loggedIn()
        val add = open(TicketAddActivity::class.java)
        add.findViewById<EditText>(R.id.et_subject).setText("无法连接")
        add.findViewById<EditText>(R.id.et_message).setText("节点超时")
        add.tap(R.id.tv_action)
        // The add screen finishes once the server accepts the ticket; single() then requires
        // exactly one ticket.
        waitFor { add.isFinishing }
        val ticket = panel.tickets.single()

        val list = open(TicketActivity::class.java)
        list.loaded()
        assertEquals(listOf("无法连接"), list.rows().take(1))
        list.row(0).performClick()
        val msg = open(TicketMsgActivity::class.java, shadowOf(list).nextStartedActivity)
        msg.loaded()
        assertEquals("节点超时", msg.rows()[0])
        msg.findViewById<EditText>(R.id.et_input).setText("还是不行")
        msg.tap(R.id.tv_send)
        // The server must hold the reply as a second message, and the list must show it.
        waitFor { ticket.messages.size == 2 && msg.rows().contains("还是不行") }

        list.row(0).performLongClick()
        // The long click asks for confirmation; confirming closes the ticket, giving status 1 on
        // the server and "已关闭" in the list.
        latestDialog()!!.click("确定")
        waitFor { ticket.status == 1 && list.rows().contains("已关闭") }
        msg.load()
        // After a reload, the message screen hides its input area for the closed ticket.
        waitFor { !msg.findViewById<View>(R.id.ll_input).isShown }
    }

    @Test
    fun trafficLogListsTheDays() {
        val user = loggedIn()
        // 1L shl 20 and 1L shl 30 are 1 MiB and 1 GiB in bytes; the third text of the list reads
        // "1.00 GB".
        user.trafficLog += Triple(1_700_000_000L, 1L shl 20, 1L shl 30)
        val log = open(TrafficLogActivity::class.java)
        log.loaded()
        assertEquals("1.00 GB", log.rows()[2])
    }

    @Test
    fun settingUpdatesRemindersAndPutsThemBackOnFailure() {
        val user = loggedIn()
        // The two remind extras set the switches' first states, and tg_group gives the link that
        // tv_tg_group opens.
        val setting = open(SettingActivity::class.java, Intent().putExtra("remind_expire", 1).putExtra("remind_traffic", 0).putExtra("tg_group", "https://t.me/catrocket"))
        val expire = setting.findViewById<SwitchCompat>(R.id.sw_expire)
        assertTrue(expire.isChecked)
        // A switch change is sent at once, with no save step; the wait ends when the server's
        // field is 0.
        expire.isChecked = false
        waitFor { user.remindExpire == 0 }

        panel.refuseUpdates = true
        val traffic = setting.findViewById<SwitchCompat>(R.id.sw_traffic)
        traffic.isChecked = true
        // With updates refused, the screen shows the failure toast and sets the switch back to
        // unchecked, and the server keeps its value of 1.
        assertEquals("保存失败", toast())
        assertFalse(traffic.isChecked)
        assertEquals(1, user.remindTraffic)

        setting.tap(R.id.tv_tg_group)
        assertEquals("https://t.me/catrocket", shadowOf(setting).nextStartedActivity.dataString)
    }

    @Test
    fun changePasswordNeedsTheOldOne() {
        val user = loggedIn()
        val setting = open(SettingActivity::class.java)
        // Without a tg_group extra, the group row stays hidden.
        assertFalse(setting.findViewById<View>(R.id.tv_tg_group).isShown)
        setting.tap(R.id.tv_change_pwd)
        val dialog = latestDialog()!!
        dialog.findViewById<EditText>(R.id.et_old).setText("wrong")
        dialog.findViewById<EditText>(R.id.et_new).setText("password2")
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        assertEquals("旧密码有误", toast())
        // A wrong old password leaves the dialog open for another try; the right one (password1
        // from loggedIn) closes it and changes the server's password.
        assertTrue(dialog.isShowing)
        dialog.findViewById<EditText>(R.id.et_old).setText("password1")
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        assertEquals("密码已修改", toast())
        assertFalse(dialog.isShowing)
        assertEquals("password2", user.password)
    }
}
