package com.pelmelio.helper

import com.pelmelio.app.ENV
import com.pelmelio.mvp.response.ControlBean
import com.pelmelio.utils.YamlUtils
import com.tencent.mmkv.MMKV

/** The control file's settings, kept in MMKV between runs. */
class ConfigHelper private constructor() {

    companion object {
        /**
         * lazy is synchronized by default, so every thread gets the same instance.
         */
        val instance: ConfigHelper by lazy { ConfigHelper() }
    }

    /**
     * MMKV must be initialized before the first access.
     */
    private val kv: MMKV get() = MMKV.defaultMMKV()

    /** The panel's base URL, from the last control file that named one. */
    var baseUrl: String
        get() = kv.decodeString(ENV.MMKV.APP_URL, "")
        private set(value) {
            kv.encode(ENV.MMKV.APP_URL, value)
        }

    private var cachedYml: String? = null
    /**
     * The cache is keyed by the raw text. A text that fails to parse caches null and is not parsed
     * again.
     */
    private var cached: ControlBean? = null

    /** The stored control file, parsed again only when it changed. */
    val controlData: ControlBean?
        get() {
            val yml = kv.decodeString(ENV.MMKV.CONTROL_DATA, "")
            // On the first read, cachedYml is null and differs even from "", so parsing always
            // runs once.
            if (yml != cachedYml) {
                cached = parse(yml)
                cachedYml = yml
            }
            return cached
        }

    val firstStart: Boolean
        get() = kv.decodeBool(ENV.MMKV.FIRST_START, true)

    fun firstStartDone() {
        kv.encode(ENV.MMKV.FIRST_START, false)
    }

    /** Keeps a control file that parses and names the panel; anything else leaves the old one. */
    fun saveControlData(yml: String?): Boolean {
        // Empty or unparsable text returns false without writing anything.
        val model = parse(yml) ?: return false
        val apiUrl = model.apiUrl
        if (apiUrl.isNullOrEmpty()) return false
        // Both writes happen only after every check has passed.
        kv.encode(ENV.MMKV.CONTROL_DATA, yml)
        baseUrl = apiUrl
        return true
    }

    private fun parse(yml: String?): ControlBean? = try {
        // Any parse error gives null.
        if (yml.isNullOrEmpty()) null else YamlUtils.instance.yaml.loadAs(yml, ControlBean::class.java)
    } catch (e: Exception) {
        null
    }
}
