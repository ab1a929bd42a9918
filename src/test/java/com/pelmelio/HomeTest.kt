/*
 * Robolectric tests of the connect toggle, the node list screen, the delay colours and the restart
 * receiver, with ClashService run inside the test. Starting goes through startClashService, which
 * sets shouldStartClashOnBoot and asks for the service. Robolectric only records that request, so
 * runStartedService takes the recorded intent and drives the service's create and start command
 * itself. Tests wait for Remote.broadcasts.clashRunning before they query Clash groups.
 * subscribed() logs in, adds a plan to the panel and assigns it to that user.
 */
package com.pelmelio

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.service.ClashService
import com.github.kr328.clash.service.StatusProvider
import com.pelmelio.app.MyApp
import com.pelmelio.app.RestartReceiver
import com.pelmelio.app.getAsColor
import com.pelmelio.catrocket.R
import com.pelmelio.mvp.model.ProxyModel
import com.pelmelio.remote.Remote
import com.pelmelio.ui.node.NodeActivity
import com.pelmelio.ui.node.NodeListAdapter
import com.pelmelio.ui.node.NodeListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import panel.PanelServer
import java.time.Duration

class HomeTest : AppTest() {
    private val app get() = MyApp.context

    /** The host runs the service that the app asked for. */
    private fun runStartedService() {
        val intent = shadowOf(app).nextStartedService
        assertEquals(ClashService::class.java.name, intent.component!!.className)
        // Create, then a start command with flags 0 and start id 1, in the order the system would
        // call them.
        Robolectric.buildService(ClashService::class.java, intent).create().startCommand(0, 1)
    }

    private fun NodeListFragment.rows(): List<List<String>> {
        val recycler = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Rows come from the recycler's attached children, so only rows that have been laid out
        // count; rows with no text are dropped.
        return (0 until recycler.childCount).map { recycler.getChildAt(it).texts() }.filter { it.isNotEmpty() }
    }

    private fun subscribed(): PanelServer.User = loggedIn().also {
        // Adds plan 1 to the panel; the user gets it through planId.
        panel.plans += PanelServer.Plan(1, "标准套餐", 10, mapOf("month_price" to 1500))
        it.planId = 1
    }

    @Test
    fun toggleConnectsAndTheNodeScreenSelects() {
        subscribed()
        val main = main()
        val home = main.mHomeFragment.requireView()
        assertEquals("未连接", home.findViewById<TextView>(R.id.tv_status).text.toString())
        // The toggle must set the boot flag and request the service; the service then runs only
        // through runStartedService.
        home.findViewById<View>(R.id.tv_toggle).performClick()
        assertTrue(StatusProvider.shouldStartClashOnBoot)
        runStartedService()
        waitFor { Remote.broadcasts.clashRunning }
        // The status text changes only once the service reports that it is running.
        assertEquals("已连接", home.findViewById<TextView>(R.id.tv_status).text.toString())
        // Two groups are expected: the selector group first, then the url-test group.
        assertEquals(listOf("节点选择", "自动选择"), Clash.queryGroupNames())

        home.findViewById<View>(R.id.tv_node).performClick()
        val nodes = Robolectric.buildActivity(NodeActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The node screen's page whose position argument is 0.
        val page0 = nodes.supportFragmentManager.fragments.filterIsInstance<NodeListFragment>().first { it.requireArguments().getInt("position") == 0 }
        // Four rows: the auto group entry, followed by three nodes.
        waitFor { page0.rows().size == 4 }
        val rows = page0.rows()
        assertEquals(listOf("自动选择", "🇭🇰 香港 01", "🇯🇵 日本 01", "🇺🇸 美国 01"), rows.map { it[0] })
        // The Japan row shows a delay ending in ms; the last row has a single text, its name, and
        // no delay.
        assertTrue(rows[2][1].endsWith("ms"))
        assertEquals(1, rows[3].size)

        val recycler = page0.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Clicking the third row must pick Japan in the selector group and close the node screen.
        recycler.getChildAt(2).findViewById<View>(R.id.sl_item).performClick()
        waitFor { nodes.isFinishing }
        assertEquals("🇯🇵 日本 01", Clash.queryGroup("节点选择").now)

        // Toggling again must clear the boot flag and stop the service.
        home.findViewById<View>(R.id.tv_toggle).performClick()
        assertFalse(StatusProvider.shouldStartClashOnBoot)
        assertEquals(ClashService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun onlySelectorGroupsTakeAChoice() {
        subscribed()
        // Sets the Hong Kong node's flag to false on the panel; with it, the auto group is
        // expected to be on the Japan node.
        panel.nodes["🇭🇰 香港 01"] = false
        com.pelmelio.utils.startClashService(app)
        runStartedService()
        waitFor { Remote.broadcasts.clashRunning }
        // the url-test group follows the fastest reachable node and refuses a manual choice
        assertEquals("🇯🇵 日本 01", Clash.queryGroup("自动选择").now)
        // Patching a url-test group, or naming a node that does not exist, must both return false.
        assertFalse(Clash.patchSelector("自动选择", "🇭🇰 香港 01"))
        assertFalse(Clash.patchSelector("节点选择", "不存在"))

        val nodes = Robolectric.buildActivity(NodeActivity::class.java).setup().get()
        // Page 1 is added by hand for the auto group, outside the pager.
        val page1 = NodeListFragment.instance(1, "自动选择")
        nodes.supportFragmentManager.beginTransaction().add(page1, "page1").commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // Three node rows, with only the current one, Japan, checked.
        waitFor { page1.rvAdapter.data.size == 3 }
        assertEquals(listOf(false, true, false), page1.rvAdapter.data.map { it.checked })
        // Calls the adapter's child click listener directly, with a new view carrying the sl_item
        // id at position 0, as a tap would.
        page1.rvAdapter.getOnItemChildClickListener()!!.onItemChildClick(page1.rvAdapter, View(app).apply { id = R.id.sl_item }, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("当前列表不允许手动选择", ShadowToast.getTextOfLatestToast())
        // leaving before the delayed scroll to the checked node runs must not crash
        nodes.supportFragmentManager.beginTransaction().remove(page1).commitNow()
        // Running 250 ms of queued main-looper tasks is what would fire that delayed scroll after
        // the fragment has gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
    }

    @Test
    fun delaysAreColouredByTheControlFileThresholds() {
        // Thresholds 100 and 300 with type 0; the asserts below expect 50 to be green, 150 yellow
        // and 300 red.
        loggedIn("nodeDelayShow:\n  type: 0\n  colorBest: 100\n  colorGood: 300")
        val adapter = NodeListAdapter(Robolectric.buildActivity(NodeActivity::class.java).get())
        val recycler = RecyclerView(app).apply { layoutManager = LinearLayoutManager(app); this.adapter = adapter }
        adapter.setList(listOf(50, 150, 300, -1).map { d -> ProxyModel().apply { name = "n$d"; delay = d } })
        // Measuring and laying out by hand makes the recycler bind its four rows without being
        // attached to a window.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 800, 2000)
        val buttons = (0 until 4).map { recycler.getChildAt(it).findViewById<AppCompatRadioButton>(R.id.rb) }
        // A delay of -1 shows no text, and its colour is still expected to be green.
        assertEquals(listOf("50ms", "150ms", "300ms", ""), buttons.map { it.text.toString() })
        // Both sides are resolved colour ints, because currentTextColor returns a resolved colour.
        assertEquals(listOf(R.color.green, R.color.yellow_ffa, R.color.red, R.color.green).map { getAsColor(it) }, buttons.map { it.currentTextColor })
    }

    @Test
    fun restartReceiverFollowsTheLastStartOrStop() {
        // Boot completed with the flag off must start nothing; package replaced with the flag on
        // must start the service.
        StatusProvider.shouldStartClashOnBoot = false
        RestartReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertNull(shadowOf(app).nextStartedService)
        StatusProvider.shouldStartClashOnBoot = true
        RestartReceiver().onReceive(app, Intent(Intent.ACTION_MY_PACKAGE_REPLACED))
        assertEquals(ClashService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // Reading nextStartedService removes the entry it returns, so null here means screen-on
        // started nothing new.
        RestartReceiver().onReceive(app, Intent(Intent.ACTION_SCREEN_ON))
        assertNull(shadowOf(app).nextStartedService)
    }
}
