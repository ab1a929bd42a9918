/*
 * Holds one shared Gson, created on the first use of instance.
 */
package com.pelmelio.utils

import com.google.gson.Gson

class GsonUtils private constructor() {
    val gson = Gson()

    companion object {
        val instance: GsonUtils by lazy { GsonUtils() }
    }
}
