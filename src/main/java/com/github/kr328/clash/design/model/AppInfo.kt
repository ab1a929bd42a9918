/*
 * An installed app's package name, display label and icon, held together as one value.
 */
package com.github.kr328.clash.design.model

import android.graphics.drawable.Drawable

data class AppInfo(val packageName: String, val label: String, val icon: Drawable)
