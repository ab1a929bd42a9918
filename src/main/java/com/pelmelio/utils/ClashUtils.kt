package com.pelmelio.utils

import android.content.Context
import android.content.Intent
import com.github.kr328.clash.service.ClashService
import com.github.kr328.clash.service.StatusProvider

fun startClashService(context: Context) {
    // Set before the service call. RestartReceiver starts the service again only while this is
    // true.
    StatusProvider.shouldStartClashOnBoot = true
    context.startService(Intent(context, ClashService::class.java))
}

fun stopClashService(context: Context) {
    // Cleared so a later boot or package replace doesn't bring the service back.
    StatusProvider.shouldStartClashOnBoot = false
    context.stopService(Intent(context, ClashService::class.java))
}

/**
 * The flag picture of a node whose name starts with a flag emoji, as an SVG in the app's assets;
 * other names, and flags that aren't shipped, show the unknown placeholder.
 */
fun String.icon(): String {
    // Only the first two code points count. Regional indicators U+1F1E6..U+1F1FF map to a..z, so
    // 🇯🇵 gives "jp.svg" and anything else gives "un.svg".
    val points = codePoints().limit(2).toArray()
    val code = if (points.size == 2 && points.all { it in 0x1F1E6..0x1F1FF })
        points.joinToString("") { (it - 0x1F1E6 + 'a'.code).toChar().toString() } else "un"
    return "file:///android_asset/flags/$code.svg"
}
