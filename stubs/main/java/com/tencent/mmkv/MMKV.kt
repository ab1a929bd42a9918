/* Stand-in for MMKV (served only as Android native code): a key-value store kept in a properties file under the root dir. */
package com.tencent.mmkv

import android.content.Context
import java.io.File
import java.util.Properties

class MMKV private constructor(private val file: File) {
    private val props = Properties().also { p -> if (file.exists()) file.inputStream().use { p.load(it) } }

    /**
     * A null value is stored here as an empty string, so decodeString then returns "" rather than
     * its default; MMKV removes the key on null instead.
     */
    fun encode(key: String, value: String?): Boolean = put(key, value ?: "")

    fun encode(key: String, value: Boolean): Boolean = put(key, value.toString())

    fun decodeString(key: String, defaultValue: String): String = props.getProperty(key) ?: defaultValue

    fun decodeBool(key: String, defaultValue: Boolean): Boolean = props.getProperty(key)?.toBoolean() ?: defaultValue

    @Synchronized
    private fun put(key: String, value: String): Boolean {
        props.setProperty(key, value)
        file.parentFile?.mkdirs()
        file.outputStream().use { props.store(it, null) }
        return true
    }

    companion object {
        private var rootDir: String? = null
        private var default: MMKV? = null

        @JvmStatic
        fun initialize(context: Context, rootDir: String, logLevel: MMKVLogLevel): String {
            this.rootDir = rootDir
            default = null
            return rootDir
        }

        @JvmStatic
        @Synchronized
        fun defaultMMKV(): MMKV = default ?: MMKV(File(rootDir ?: error("MMKV not initialized"), "mmkv.default")).also { default = it }
    }
}
