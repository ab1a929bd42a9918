/*
 * Thin wrappers over the system clock and a default-locale SimpleDateFormat, which is built fresh
 * on each call.
 */
package com.pelmelio.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    fun format(millis: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
}
