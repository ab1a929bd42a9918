/*
 * Tests the shop tab: the plan cards and their detail sheet, going from a plan through
 * PlanConfigActivity to an order, plans with empty or malformed content, how the error text is
 * picked from a failed response body, and which pay cycles a PlanBean offers. Plans are seeded on
 * the PanelServer with prices in cents. A plan's content is a JSON list of features, and only
 * content with at least one feature opens the sheet.
 */
package com.pelmelio

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelmelio.catrocket.R
import com.pelmelio.mvp.response.PlanBean
import com.pelmelio.net.ApiException
import com.pelmelio.ui.MainActivity
import com.pelmelio.ui.shop.OrderDetailActivity
import com.pelmelio.ui.shop.PlanConfigActivity
import com.pelmelio.ui.shop.payCycles
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import panel.PanelServer

class ShopTest : AppTest() {
    /**
     * Each feature is shown after a ✓ or ✗, depending on its support value.
     */
    private val content = """[{"feature":"不限设备","support":true},{"feature":"专线","support":false}]"""

    private fun shop(): MainActivity = main().also {
        it.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.item_shop
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun MainActivity.row(position: Int): View {
        val recycler = mShopFragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The first plan is at adapter position 1, so position + 1 maps a plan index to its row;
        // scrolling makes the recycler bind rows that are off screen.
        recycler.scrollToPosition(position + 1)
        waitFor { recycler.findViewHolderForAdapterPosition(position + 1) != null }
        return recycler.findViewHolderForAdapterPosition(position + 1)!!.itemView
    }

    @Test
    fun shopListsPlansShowsTheDetailSheetAndOrders() {
        loggedIn()
        panel.plans += PanelServer.Plan(1, "基础", 100, mapOf("quarter_price" to 3000, "year_price" to 10000), content)
        panel.plans += PanelServer.Plan(2, "无详情", 50, mapOf("month_price" to 1000), null)
        val activity = shop()
        val first = activity.row(0)
        // Plan 1 has no month price, so its card shows the quarter price, 3000 cents, as "¥
        // 30.00".
        assertEquals(listOf("基础", "¥ 30.00", "100 GB", "查看详情"), first.texts())

        first.findViewById<View>(R.id.sl_detail).performClick()
        val sheet = activity.mShopFragment.requireView().findViewById<View>(R.id.ib_close)
        assertTrue(sheet.isShown)
        // The sheet's content is the close button's grandparent view, whose texts are checked
        // below.
        val detail = sheet.parent.parent as View
        waitFor { detail.texts().contains("专线") }
        assertEquals(listOf("基础", "¥ 30.00", "季付", "100 GB", "✓", "不限设备", "✗", "专线", "立即订购"), detail.texts())

        // back closes the sheet first, without the exit warning
        activity.onBackPressed()
        // Back removes the sheet from the fragment's view first, without the exit warning.
        assertTrue(activity.mShopFragment.requireView().findViewById<View>(R.id.ib_close) == null)

        activity.row(1).performClick()
        val config = shadowOf(activity).nextStartedActivity
        assertEquals(PlanConfigActivity::class.java.name, config.component!!.className)
        // Plan 2 has null content, so tapping it skips the sheet and starts PlanConfigActivity
        // with id 2.
        assertEquals(2, config.extras!!.get("id"))

        val plan = Robolectric.buildActivity(PlanConfigActivity::class.java, config).setup().get()
        plan.loaded()
        // The only priced cycle is listed and already checked.
        assertEquals(listOf("月付", "¥ 10.00  ✓"), plan.rows())
        plan.tap(R.id.tv_action)
        waitFor { plan.isFinishing }
        val order = shadowOf(plan).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, order.component!!.className)
        assertEquals(panel.orders.single().tradeNo, order.getStringExtra("trade_no"))
        // Ordering creates a month_price order on the server, finishes the config screen and
        // starts the detail screen with that trade_no.
        assertEquals("month_price", panel.orders.single().period)
    }

    @Test
    fun anEmptyOrMalformedDetailGoesStraightToTheConfigScreen() {
        loggedIn()
        panel.plans += PanelServer.Plan(1, "空", 1, mapOf("month_price" to 1), "")
        panel.plans += PanelServer.Plan(2, "坏", 1, mapOf("month_price" to 1), "{not json")
        // Empty, malformed and empty-list content each skip the sheet, so row i starts the config
        // screen for id i + 1.
        panel.plans += PanelServer.Plan(3, "空列表", 1, mapOf("month_price" to 1), "[]")
        val activity = shop()
        for (i in 0..2) {
            activity.row(i).performClick()
            assertEquals(i + 1, shadowOf(activity).nextStartedActivity.extras!!.get("id"))
        }
        // No sheet is open, so the fragment lets the back press go on to the activity.
        assertTrue(activity.mShopFragment.shouldOnBackPressed())
    }

    @Test
    fun planListErrorsShowTheMostSpecificText() {
        loggedIn()
        val activity = shop()
        val fragment = activity.mShopFragment
        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The empty list shows its placeholder, and refreshing must have stopped before errors are
        // injected.
        waitFor { recycler.texts().contains("暂无订阅计划") && !fragment.requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing }
        fragment.mPresenter!!.detachView() // no later load replaces the errors below
        fun errorShown(body: String): String {
            fragment.onPlanListError(ApiException.RespException(Exception(), 500, body))
            shadowOf(Looper.getMainLooper()).idle()
            return recycler.texts().last()
        }
        // From the errors map, the last message of the email entry wins over password; without
        // errors the message field is used, and a body that is not JSON is shown as it is.
        assertEquals("邮箱有误", errorShown("""{"message":"m","errors":{"email":["x","邮箱有误"],"password":["p"]}}"""))
        assertEquals("密码有误", errorShown("""{"message":"m","errors":{"password":["密码有误"]}}"""))
        assertEquals("服务器错误", errorShown("""{"message":"服务器错误"}"""))
        assertEquals("网关错误", errorShown("网关错误"))
    }

    @Test
    fun aPlanOffersThePeriodsThatHaveAPrice() {
        val plan = PlanBean().apply { month_price = 100; year_price = 1000; onetime_price = 0; reset_price = 50 }
        val cycles = plan.payCycles()
        // A price of 0 still offers its cycle while an unset price does not, reset_price is never
        // listed, and only the first cycle is checked.
        assertEquals(listOf("month_price", "year_price", "onetime_price"), cycles.map { it.cycleKey })
        assertEquals(listOf("月付", "年付", "一次性"), cycles.map { it.cycle })
        assertEquals(listOf(true, false, false), cycles.map { it.checked })
        assertTrue(PlanBean().payCycles().isEmpty())
    }
}
