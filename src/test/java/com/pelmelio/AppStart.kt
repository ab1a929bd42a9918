package com.pelmelio

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.pelmelio.ui.BootActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command's runner (README), not a test: the stand-in panel and control file on
 * 127.0.0.1, MyApp, BootActivity, and each screen the app opens from there; prints the visible
 * texts of the screen it reaches and saves it as target/app-start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart : AppTest() {
    @Test
    fun start() {
        // Follows at most five screen changes, each waiting up to 20 s for a dialog or a started
        // activity.
        var activity: Activity = Robolectric.buildActivity(BootActivity::class.java).setup().get()
        repeat(5) {
            waitFor(20_000) { latestDialog() != null || activity.nextStarted() != null }
            // return@repeat only ends this round; later rounds wait again on the same activity.
            val next = activity.nextStarted() ?: return@repeat
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
        }
        val root = activity.window.decorView
        val dialog = latestDialog()?.window?.decorView
        println("Screen: " + activity.javaClass.simpleName)
        root.texts().forEach { println("  $it") }
        dialog?.texts()?.forEach { println("  [dialog] $it") }

        // Sized from the decor view, which setup() has already laid out.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        if (dialog != null) {
            // A black scrim at 0x66 alpha, about 40%, with the dialog drawn centred over it.
            canvas.drawColor(0x66000000)
            canvas.translate((root.width - dialog.width) / 2f, (root.height - dialog.height) / 2f)
            dialog.draw(canvas)
        }
        val png = File("target/app-start.png")
        // PNG is lossless, so the quality argument of 100 has no effect.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved " + png.absolutePath)
    }
}
