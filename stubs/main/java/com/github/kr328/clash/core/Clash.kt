/* Stand-in for the proxy core's native engine (libclash), which can't run on the JVM. */
package com.github.kr328.clash.core

object Clash {
    // The product keeps these texts in its native code; the stand-in gives no plain text for them.
    @JvmStatic
    fun nativePiracyTitle(): String = ""

    @JvmStatic
    fun nativePiracyContent(): String = ""

    @JvmStatic
    fun nativePiracyLink(): String = ""
}
