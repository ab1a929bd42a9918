/*
 * Turns profile types, providers, byte counts and dates into display text, taking strings from
 * resources and formatting dates in the context's first configured locale.
 */
package com.github.kr328.clash.design.util

import android.content.Context
import com.github.kr328.clash.core.model.Provider
import com.github.kr328.clash.design.R
import com.github.kr328.clash.service.model.Profile
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Profile.Type.toString(context: Context): String = context.getString(
    when (this) {
        Profile.Type.File -> R.string.file
        Profile.Type.Url -> R.string.url
        Profile.Type.External -> R.string.external
    }
)

/**
 * A proxy provider gets the proxy format string and any other type gets the rule one; both receive
 * the vehicle type's name as the argument.
 */
fun Provider.type(context: Context): String = context.getString(
    if (type == Provider.Type.Proxy) R.string.format_provider_proxy else R.string.format_provider_rule, vehicleType.name
)

/** A size in bytes with two decimals in the largest fitting unit. */
fun Long.toBytesString(): String {
    val units = listOf("B", "KiB", "MiB", "GiB", "TiB")
    var value = toDouble()
    var unit = 0
    // Dividing stops at TiB so the unit index stays in range; for example, 1536 bytes becomes 1.50
    // KiB.
    while (value >= 1024 && unit < units.lastIndex) {
        value /= 1024
        unit++
    }
    return String.format(Locale.US, "%.2f %s", value, units[unit])
}

fun Date.format(context: Context, includeDate: Boolean = true, includeTime: Boolean = true): String {
    // Options switched off drop out of the list: with includeTime false the pattern is just
    // yyyy-MM-dd, and with both on it is the date and time joined by a space.
    val pattern = listOfNotNull("yyyy-MM-dd".takeIf { includeDate }, "HH:mm:ss".takeIf { includeTime }).joinToString(" ")
    return SimpleDateFormat(pattern, context.resources.configuration.locales[0]).format(this)
}
