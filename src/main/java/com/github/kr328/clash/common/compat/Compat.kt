/*
 * Chooses platform calls by API level for the process name and for HTML parsing.
 */
package com.github.kr328.clash.common.compat

import android.app.Application
import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import java.io.File

/**
 * Older releases read the process cmdline and trim its trailing NULs; an empty result falls back
 * to the package name.
 */
fun getCurrentProcessName(context: Context): String =
    if (Build.VERSION.SDK_INT >= 28) Application.getProcessName()
    else File("/proc/self/cmdline").readText().trimEnd('\u0000').ifEmpty { context.packageName }

fun String.fromHtmlCompat(): Spanned =
    if (Build.VERSION.SDK_INT >= 24) Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    else @Suppress("DEPRECATION") Html.fromHtml(this)
