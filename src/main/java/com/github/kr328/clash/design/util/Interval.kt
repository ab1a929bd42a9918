package com.github.kr328.clash.design.util

import android.content.Context
import com.github.kr328.clash.design.R

/** How long ago, from an interval in ms: the largest whole unit. */
fun elapsedIntervalString(interval: Long, context: Context): String {
    // Integer division truncates: 119 999 ms is 1 minute, and 90 minutes shows as 1 hour. A
    // negative interval shows just_now.
    val minutes = interval / 60_000
    return when {
        minutes < 1 -> context.getString(R.string.just_now)
        minutes < 60 -> context.getString(R.string.format_minutes, minutes)
        // From 1440 minutes on, whole days: 2879 minutes is 1 day.
        minutes < 60 * 24 -> context.getString(R.string.format_hours, minutes / 60)
        else -> context.getString(R.string.format_days, minutes / 60 / 24)
    }
}
