/*
 * Robolectric tests of the design module's generated bindings and of the small dispatcher classes
 * that pass callbacks on to designs and adapters. Each binding test inflates views through a
 * themed context, sets the variables, flushes the pending bindings, and then reads back texts,
 * paddings, visibility or recorded requests. idle() drains the main looper, so changes posted
 * there apply before the next assert. The dispatch test builds each listener or runnable by hand
 * with an integer argument and checks which object recorded the call and with what value.
 */
package com.github.kr328.clash.design

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.github.kr328.clash.design.adapter.AdapterClickListener
import com.github.kr328.clash.design.adapter.SideloadProviderAdapter
import com.github.kr328.clash.design.databinding.AdapterAppBinding
import com.github.kr328.clash.design.databinding.AdapterProfileBinding
import com.github.kr328.clash.design.databinding.DesignAppCrashedBinding
import com.github.kr328.clash.design.databinding.DialogProfilesMenuBinding
import com.github.kr328.clash.design.model.AppInfo
import com.github.kr328.clash.design.ui.Insets
import com.github.kr328.clash.design.ui.ObservableCurrentTime
import com.github.kr328.clash.service.model.Profile
import com.google.android.exoplayer2.AudioFocusManager
import com.google.android.material.tabs.TabLayout
import com.pelmelio.AppTest
import com.pelmelio.texts
import com.youth.banner.adapter.BannerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class DesignTest : AppTest() {
    /**
     * Wraps the application in the app theme, so themed attributes in the layouts resolve during
     * inflation.
     */
    private val context by lazy { android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.pelmelio.catrocket.R.style.Theme_Pelmelio) }
    private val inflater get() = LayoutInflater.from(context)
    /**
     * Runs every task queued on the main looper, so posted updates have applied before the next
     * assert.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun rowBindingsBindTheirVariables() {
        val app = AdapterAppBinding.inflate(inflater)
        val icon = ColorDrawable(0xFF3677FF.toInt())
        app.setApp(AppInfo("com.example.app", "Example", icon))
        app.setSelected(true)
        // executePendingBindings applies the variables set above right away instead of on the next
        // frame.
        app.executePendingBindings()
        assertEquals(listOf("Example", "com.example.app"), app.root.texts())
        assertSame(icon, app.iconView.background)
        assertTrue(app.switchView.isChecked)

        val row = AdapterProfileBinding.inflate(inflater)
        val time = ObservableCurrentTime()
        row.setCurrentTime(time)
        // The profile is dated five minutes before the observed time, so the elapsed text is
        // expected to read 5 分钟前; the type label is expected to carry its unsaved note.
        row.setProfile(Profile("机场", Profile.Type.Url, active = true, imported = true, pending = true, updatedAt = time.value - 5 * 60_000))
        row.executePendingBindings()
        assertEquals(listOf("机场", "URL（未保存）", "5 分钟前"), row.root.texts().take(3))
        assertTrue(row.iconView.isChecked)
        // the observed time rebinds the row on its own
        Thread.sleep(5)
        // The sleep just above makes the refreshed time differ from the old value, so update() has
        // a real change to publish. After idle() the elapsed text must still read five minutes.
        time.update()
        idle()
        assertEquals("5 分钟前", row.elapsedView.text.toString())
    }

    @Test
    fun screenBindingsPadByTheSurfaceInsets() {
        val design = AppCrashedDesign(context)
        // The insets are read back as start 10, top 20, end 30 and bottom 40, matching the order
        // of the constructor arguments.
        design.surface.insets = Insets(10, 20, 30, 40)
        val screen = DesignAppCrashedBinding.inflate(inflater)
        screen.setSelf(design)
        screen.executePendingBindings()
        // The scroll content sits below the toolbar, so its top padding is the top inset plus the
        // toolbar height, for example 20 + toolbar.
        val toolbar = context.resources.getDimension(R.dimen.toolbar_height).toInt()
        assertEquals(20, screen.activityBarLayout.paddingTop)
        assertEquals(listOf(10, 30), listOf(screen.root.paddingStart, screen.root.paddingEnd))
        assertEquals(listOf(20 + toolbar, 40), listOf(screen.scrollRoot.paddingTop, screen.scrollRoot.paddingBottom))

        // New insets must reach views that are already bound once idle() runs, with 50 replacing
        // 20 in both values.
        design.surface.insets = Insets(0, 50, 0, 0)
        idle()
        assertEquals(50, screen.activityBarLayout.paddingTop)
        assertEquals(50 + toolbar, screen.scrollRoot.paddingTop)
    }

    @Test
    fun clickCallbacksReachTheDesignThroughTheMapper() {
        val menu = DialogProfilesMenuBinding.inflate(inflater)
        val design = ProfilesDesign(context)
        val dialog = Dialog(context)
        val profile = Profile("本地", Profile.Type.File, active = false, imported = true, pending = false, updatedAt = 0)
        menu.setMaster(design)
        menu.setSelf(dialog)
        menu.setProfile(profile)
        menu.executePendingBindings()
        // The menu root's direct children, in layout order; only the first is expected to be gone
        // for this File profile.
        val labels = (menu.root as android.view.ViewGroup).let { g -> (0 until g.childCount).map { g.getChildAt(it) } }
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE), labels.map { it.visibility })
        // The dialog is shown first, so the final assert can tell that a click closed it.
        dialog.show()
        // The fourth item and then the first are clicked; the design must record Delete and then
        // Update, in click order, each with the bound profile.
        labels[3].performClick()
        labels[0].performClick()
        assertEquals(listOf(ProfilesDesign.Request.Delete to profile, ProfilesDesign.Request.Update to profile), design.requests)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun dispatchersRouteByKind() {
        val proxy = ProxyDesign(context)
        val access = AccessControlDesign(context)
        // The click listeners are expected to pass this view's id, 7, on to the design.
        val view = View(context).apply { id = 7 }
        // The two listeners get different integer arguments, 0 and 1; each design must record the
        // id 7 exactly once.
        DesignClickListener(access, 0).onClick(view)
        DesignClickListener(proxy, 1).onClick(view)
        assertEquals(listOf(7), access.clicked)
        assertEquals(listOf(7), proxy.clicked)

        val settings = AppSettingsDesign(context)
        DesignListener(settings).onChanged()
        assertEquals(1, settings.changes)
        val tab = TabLayout(context).newTab()
        // Configuring tab 1 from a list of titles must give it the second title.
        DesignListener(listOf("节点选择", "自动选择")).onConfigureTab(tab, 1)
        assertEquals("自动选择", tab.text)

        // DispatchRunnable is used in both argument orders. With the proxy design it sets the
        // current page to 2; with an audio focus listener the integer is handed to the focus
        // manager.
        DispatchRunnable(2, proxy).run()
        assertEquals(2, proxy.currentPage)
        val manager = AudioFocusManager()
        DispatchRunnable(AudioFocusManager.AudioFocusListener(manager), 1).run()
        assertEquals(listOf(1, 1), listOf(manager.focusState, manager.playerCommand))
        // With default attributes, -3 must leave focus state 3.
        DispatchRunnable(AudioFocusManager.AudioFocusListener(manager), -3).run()
        assertEquals(3, manager.focusState)
        // With contentType 1, the same -3 must instead give focus state 2 and player command 0; a
        // later -1 gives command -1 and abandons focus.
        manager.audioAttributes = com.google.android.exoplayer2.audio.AudioAttributes().apply { contentType = 1 }
        DispatchRunnable(AudioFocusManager.AudioFocusListener(manager), -3).run()
        assertEquals(listOf(2, 0), listOf(manager.focusState, manager.playerCommand))
        DispatchRunnable(AudioFocusManager.AudioFocusListener(manager), -1).run()
        assertEquals(-1, manager.playerCommand)
        assertTrue(manager.abandoned)

        val apps = listOf(AppInfo("a.one", "One", ColorDrawable()), AppInfo("a.two", "Two", ColorDrawable()))
        // The adapter starts with a.one selected; clicking item 1 must move the selection to
        // a.two.
        val sideload = SideloadProviderAdapter(context, apps, "a.one")
        AdapterClickListener(sideload, apps[1], 1, 0).onClick(view)
        assertEquals("a.two", sideload.selectedPackageName)
        // A minimal banner adapter whose views are never created; only its recorded click item and
        // position are checked.
        val banner = object : BannerAdapter<String, androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) = throw UnsupportedOperationException()
            override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) = Unit
            override fun getItemCount() = 0
        }
        // The listener must hand the item and its position, 3, to the banner adapter.
        AdapterClickListener(banner, "广告", 3, 1).onClick(view)
        assertEquals("广告" to 3, banner.clickedItem to banner.clickedPosition)
    }
}
