package com.pelmelio.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelmelio.catrocket.R
import com.pelmelio.net.ApiException
import com.pelmelio.net.ApiResponse
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.utils.DateUtils
import com.pelmelio.utils.GsonUtils
import com.pelmelio.view.MyTextView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.security.MessageDigest
import java.util.Locale

/**
 * Resolves through MyApp.context, which must be set before the first call.
 */
fun getAsColor(id: Int): Int = ContextCompat.getColor(MyApp.context, id)

/**
 * The JvmName keeps this extension from clashing in Java with the top-level getAsColor(int), which
 * has the same signature.
 */
@JvmName("colorOf")
fun Int.getAsColor(): Int = getAsColor(this)

fun getAsString(id: Int): String = MyApp.context.getString(id)

fun openBrowserUrl(context: Context, url: String?) {
    // A null or empty url does nothing.
    if (url.isNullOrEmpty()) return
    try {
        // NEW_TASK allows a context that is not an activity. If no app handles the url, the
        // exception is only printed.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/** Keeps the links of the text clickable but drops their underline. */
fun TextView.removeLinksUnderline() {
    // The spans are swapped on a copy, which is then set back as the text.
    val spannable = SpannableString(text)
    spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach {
        val start = spannable.getSpanStart(it)
        val end = spannable.getSpanEnd(it)
        spannable.removeSpan(it)
        // The subclass keeps the url and the default click; only the drawing changes.
        spannable.setSpan(object : URLSpan(it.url) {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = spannable
}

fun toastWarning(text: CharSequence) = x2.m_2.warning(text)

@JvmName("toastWarningOf")
fun String.toastWarning() = toastWarning(this)

/** The body sent to the panel: the request bean as JSON. */
val Any.asRequestBody: RequestBody
    get() = GsonUtils.instance.gson.toJson(this).toRequestBody("application/json".toMediaType())

/** A failed panel call as text: the error body's last email or password error, else its message, else the raw text. */
fun ApiException.RespException.errorText(): String {
    // A message that is not ApiResponse JSON gives null, and the raw message is returned.
    val response = try {
        GsonUtils.instance.gson.fromJson(message, ApiResponse::class.java)
    } catch (e: Exception) {
        null
    }
    // Email errors win over password errors, and the last entry of each list wins.
    return response?.run { errors?.email?.lastOrNull() ?: errors?.password?.lastOrNull() ?: message } ?: message
}

/** True when [new] is a later version than the installed one, compared part by part. */
fun compareVersion(new: String): Boolean {
    // Missing or non-numeric parts count as 0, so "1.2" equals "1.2.0" and gives false. Installed
    // parts are not trimmed.
    val latest = new.split(".").map { it.trim().toIntOrNull() ?: 0 }
    val installed = ENV.APP.VERSION_NAME.split(".").map { it.toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(latest.size, installed.size)) {
        val diff = latest.getOrElse(i) { 0 } - installed.getOrElse(i) { 0 }
        // The first differing part decides: "1.10" against "1.9" gives 10 − 9 > 0, so true.
        if (diff != 0) return diff > 0
    }
    return false
}

/** Cents as a price with two decimals; no price shows as 0.00. */
fun Int?.toPriceShow(): String = String.format(Locale.US, "%.2f", (this ?: 0) / 100.0)

/** Bytes in the largest unit that keeps the number at 1 or more. */
fun flowAutoShow(bytes: Double): String {
    val units = listOf("B", "KB", "MB", "GB", "TB")
    var value = bytes
    var unit = 0
    // Capped at TB. 1048576.0 gives "1.00 MB"; values below 1 stay in B.
    while (value >= 1024 && unit < units.lastIndex) {
        value /= 1024
        unit++
    }
    return String.format(Locale.US, "%.2f %s", value, units[unit])
}

fun Long.dateFormat(): String = DateUtils.format(this, "yyyy-MM-dd HH:mm:ss")

/** The Gravatar picture of an email address. */
fun String.avatarUrl(): String =
    "https://www.gravatar.com/avatar/" + MessageDigest.getInstance("MD5").digest(trim().lowercase().toByteArray()).joinToString("") { "%02x".format(it) }

fun View.setParams(w: Int? = null, h: Int? = null) {
    // A view with no params yet gets MATCH_PARENT width and WRAP_CONTENT height. A null w or h
    // leaves that side unchanged.
    val params = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    w?.let { params.width = it }
    h?.let { params.height = it }
    // Reassigning the params requests a new layout, which editing width and height in place would
    // not do.
    layoutParams = params
}

private fun BaseQuickAdapter<*, *>.tipView(text: String, color: Int): View = MyTextView(MyApp.context).apply {
    this.text = text
    gravity = Gravity.CENTER
    // 120 raw pixels at top and bottom, not scaled by density.
    setPadding(0, 120, 0, 120)
    setTextColor(getAsColor(color))
}

/** Shown while the list is empty, e.g. during the first load. */
fun BaseQuickAdapter<*, *>.setEmptyView(text: String) = setEmptyView(tipView(text, R.color.black_6))

/**
 * Uses the same slot as setEmptyView, so an error replaces the empty text and the reverse.
 */
fun BaseQuickAdapter<*, *>.setErrorView(text: String) = setEmptyView(tipView(text, R.color.red_e04))

/**
 * Truncates: 3.dp at density 2.75 is 8 px.
 */
val Int.dp: Int get() = (this * MyApp.context.resources.displayMetrics.density).toInt()

/** A blank view of the given size, as a list's header or footer. */
fun spaceView(w: Int, h: Int): View = View(MyApp.context).apply { layoutParams = ViewGroup.LayoutParams(w, h) }

/** A plan's traffic in GB, or the control file's text for the unlimited marker. */
fun Long?.matchTrafficUnlimited(): String {
    val unlimited = ConfigHelper.instance.controlData?.trafficUnlimited
    // A null value shows "0 GB" and never matches the marker. A marker without text shows "∞".
    return if (this != null && unlimited != null && this == unlimited.value) unlimited.text ?: "∞" else "${this ?: 0} GB"
}
