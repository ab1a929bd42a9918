/*
 * Holds the logged-in user's data as a lazy singleton over the default MMKV store. Each property
 * reads or writes its key on every access, so values survive restarts. login stores a login's
 * credentials and email. clear wipes the auth, token and subscription but keeps the last email for
 * the login form.
 */
package com.pelmelio.helper

import com.pelmelio.app.ENV
import com.pelmelio.mvp.response.LoginBean
import com.pelmelio.mvp.response.SubBean
import com.pelmelio.utils.GsonUtils
import com.tencent.mmkv.MMKV

/** The logged-in user's credentials and last subscription, kept in MMKV. */
class UserHelper private constructor() {

    companion object {
        val instance: UserHelper by lazy { UserHelper() }
    }

    private val kv: MMKV get() = MMKV.defaultMMKV()

    var auth: String
        get() = kv.decodeString(ENV.MMKV.AUTH_DATA, "")
        set(value) {
            kv.encode(ENV.MMKV.AUTH_DATA, value)
        }

    var token: String
        get() = kv.decodeString(ENV.MMKV.TOKEN, "")
        set(value) {
            kv.encode(ENV.MMKV.TOKEN, value)
        }

    /**
     * An empty stored string reads back as null, and setting null writes an empty string, so the
     * two round-trip.
     */
    var sub: SubBean?
        get() = kv.decodeString(ENV.MMKV.SUB, "").takeIf { it.isNotEmpty() }
            ?.let { GsonUtils.instance.gson.fromJson(it, SubBean::class.java) }
        set(value) {
            kv.encode(ENV.MMKV.SUB, if (value == null) "" else GsonUtils.instance.gson.toJson(value))
        }

    /** Kept through logout, to fill the login form. */
    var lastLoggedEmail: String
        get() = kv.decodeString(ENV.MMKV.LAST_LOGGED_EMAIL, "")
        set(value) {
            kv.encode(ENV.MMKV.LAST_LOGGED_EMAIL, value)
        }

    /** Keeps a login's credentials. */
    fun login(bean: LoginBean, email: String) {
        auth = bean.auth_data.orEmpty()
        token = bean.token.orEmpty()
        lastLoggedEmail = email
    }

    fun clear() {
        auth = ""
        token = ""
        sub = null
    }
}
