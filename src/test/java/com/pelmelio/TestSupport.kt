package com.pelmelio

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelmelio.ui.mine.ListActivity
import com.pelmelio.app.ENV
import com.pelmelio.app.MyApp
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.helper.UserHelper
import com.pelmelio.ui.MainActivity
import org.robolectric.Robolectric
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import panel.PanelServer
import java.io.File
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Base of the tests that run the app: ENV.APP keeps the first test's folders for the whole run, so
 * each test starts from an empty store and a reset panel stand-in.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val panel: PanelServer = PanelServer.shared

    @Before
    fun freshState() {
        // The files are deleted before MMKV is initialised again, so no value from an earlier test
        // is read.
        File(ENV.APP.MMKV_CACHE_FOLDER).deleteRecursively()
        MMKV.initialize(MyApp.context, ENV.APP.MMKV_CACHE_FOLDER, MMKVLogLevel.LevelNone)
        panel.reset()
    }

    /** A user that has logged in, after a boot that saved the stand-in's control file. */
    fun loggedIn(controlYml: String = ""): PanelServer.User {
        // apiUrl comes first so the app talks to the panel. Any extra control YAML goes on the
        // lines after it.
        ConfigHelper.instance.saveControlData("apiUrl: ${panel.url}\n$controlYml")
        return panel.addUser("cat@rocket.io", "password1").also {
            // The credentials are stored as a finished login would leave them, so screens open
            // already signed in.
            UserHelper.instance.auth = it.auth
            UserHelper.instance.token = it.token
        }
    }

    /** MainActivity with its signature notice closed: tries begin behind the check. */
    fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
        // The notice always opens at launch and would otherwise be the latest dialog in every
        // test.
        latestDialog()!!.dismiss()
    }
}

/** Runs the main looper until [done] holds, while the requests finish on OkHttp's threads. */
fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Callbacks from OkHttp's threads are posted to the main looper, so it is drained on every
        // pass before the check.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        // Fails the test instead of spinning forever when the condition never holds.
        assertTrue("timed out", System.currentTimeMillis() < end)
        Thread.sleep(10)
    }
}

fun Activity.nextStarted(): Intent? = shadowOf(this).peekNextStartedActivity()

fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

fun Activity.takeStarted(): String? = shadowOf(this).nextStartedActivity?.component?.className

/**
 * A dismissed dialog reads as null, so a closed one cannot satisfy a later wait.
 */
fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

/** The visible texts under a view, in layout order. */
fun View.texts(): List<String> = when {
    // A hidden group hides everything inside it, and empty TextViews are dropped.
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(text.toString()).filter { it.isNotEmpty() }
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

fun Dialog.click(text: String) {
    // The search is depth-first and takes the first visible match. With no match, the !! below
    // throws.
    fun find(v: View): View? = if (v is TextView && v.text.toString() == text && v.visibility == View.VISIBLE) v
    else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    find(window!!.decorView)!!.performClick()
}

fun ListActivity<*, *>.rows(): List<String> {
    val recycler = findViewById<RecyclerView>(com.pelmelio.catrocket.R.id.recycler_view)
    // Only rows currently attached to the RecyclerView are included, not rows scrolled out of
    // view.
    return (0 until recycler.childCount).flatMap { recycler.getChildAt(it).texts() }
}

fun ListActivity<*, *>.loaded() = waitFor {
    // The loading placeholder row can remain after refreshing stops, so both conditions are
    // needed.
    !findViewById<SwipeRefreshLayout>(com.pelmelio.catrocket.R.id.refresh_layout).isRefreshing && rows().none { it == "加载中..." }
}
