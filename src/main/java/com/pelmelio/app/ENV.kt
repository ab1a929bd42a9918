/*
 * Holds app-wide constants: version identity, storage folders built from the application context,
 * price-term keys with their display labels, MMKV key names, API addresses and an error code. The
 * folder paths are computed once, on first access to APP, so MyApp's instance must already be set
 * by then. The delay-display and signal getters instead re-read ConfigHelper's control data on
 * every access.
 */
package com.pelmelio.app

import com.pelmelio.helper.ConfigHelper
import com.pelmelio.helper.UserHelper
import com.pelmelio.mvp.response.ControlBean

import java.io.File

object ENV {

    object APP {
        //应用包名
        const val APPLICATION_ID: String = "com.pelmelio.catrocket"
        const val VERSION_NAME: String = "4.1.7"
        const val VERSION_CODE: Int = 417
        const val IS_DEBUG: Boolean = false
        
        val OKHTTP_CACHE_FOLDER: String = MyApp.context.cacheDir.absolutePath + "/okhttp_cache/"

        val MMKV_CACHE_FOLDER: String = MyApp.context.filesDir.absolutePath + "/mmkv_cache/"

        /**
         * Falls back to the internal cache when external cache is unavailable.
         */
        val UPDATE_APK_CACHE_FOLDER: String = (MyApp.context.externalCacheDir ?: MyApp.context.cacheDir).absolutePath + "/update_apk_cache"

        const val PERMANENT = true

        /**
         * Falls back to NODE_DELAY_SHOW_VALUE when control data or its delay block is missing.
         */
        val NODE_DELAY_SHOW_TYPE: Int
            get() = ConfigHelper.instance.controlData?.nodeDelayShow?.type ?: NODE_DELAY_SHOW_VALUE

        /**
         * Falls back to 1000 when the control data or its delay block is absent; SIGNAL_LEVEL_GOOD
         * likewise falls back to 2000.
         */
        val SIGNAL_LEVEL_BEST: Int
            get() = ConfigHelper.instance.controlData?.nodeDelayShow?.colorBest ?: 1000

        val SIGNAL_LEVEL_GOOD: Int
            get() = ConfigHelper.instance.controlData?.nodeDelayShow?.colorGood ?: 2000

        /**
         * The two values NODE_DELAY_SHOW_TYPE is compared against; 0 is also its fallback.
         */
        const val NODE_DELAY_SHOW_VALUE = 0
        const val NODE_DELAY_SHOW_SIGNAL = 1

        const val RELEASE_DEFAULT = true
    }

    object DICT {
        /**
         * Each KEY constant pairs with the TEXT constant beside it, e.g. quarter_price is labelled
         * 季付.
         */
        const val MONTH_PRICE_KEY = "month_price"
        const val MONTH_PRICE_TEXT = "月付"

        const val QUARTER_PRICE_KEY = "quarter_price"
        const val QUARTER_PRICE_TEXT = "季付"

        const val HALF_YEAR_PRICE_KEY = "half_year_price"
        const val HALF_YEAR_PRICE_TEXT = "半年付"

        const val YEAR_PRICE_KEY = "year_price"
        const val YEAR_PRICE_TEXT = "年付"

        const val TWO_YEAR_PRICE_KEY = "two_year_price"
        const val TWO_YEAR_PRICE_TEXT = "两年付"

        const val THREE_YEAR_PRICE_KEY = "three_year_price"
        const val THREE_YEAR_PRICE_TEXT = "三年付"

        const val ONETIME_PRICE_KEY = "onetime_price"
        const val ONETIME_PRICE_TEXT = "一次性"

        const val RESET_PRICE_KEY = "reset_price"
        const val RESET_PRICE_TEXT = "流量重置包"
    }

    object MMKV {

        const val AUTH_DATA = "auth_data"

        const val TOKEN = "token"

        const val INFO = "info"

        const val SUB = "sub"

        const val FIRST_START = "first_start"

        const val APP_URL = "app_url"

        const val LAST_LOGGED_EMAIL = "last_logged_email"

        const val CONTROL_DATA = "CONTROL_DATA"

    }

    object API {
        //路径前缀
        const val BASE_URL_prefix = "/api/v1"

        //控制文件
        const val CONTROL_URL = "https://config.example"
        /** The suffix embeds the version string. */
        const val CONTROL_SUFFIX = "/api/anzhuo" + APP.VERSION_NAME + ".yaml"

        const val SUB_FLAG = "clash"

        /**
         * Rebuilt on each read from the current base URL and token, e.g. base URL B and token T
         * give B/api/v1/client/subscribe?flag=clash&token=T.
         */
        val SUB_URL: String get() = ConfigHelper.instance.baseUrl + BASE_URL_prefix + "/client/subscribe?flag=" + SUB_FLAG + "&token=" + UserHelper.instance.token
    }

    object ERROR {
        const val AUTH_FAILED = 403
    }
}
