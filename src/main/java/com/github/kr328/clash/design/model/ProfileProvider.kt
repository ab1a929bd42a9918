package com.github.kr328.clash.design.model

import android.graphics.drawable.Drawable

/** A way to create a profile (file, URL or an external app), as a row of the new-profile list. */
data class ProfileProvider(val name: String, val summary: String, val icon: Drawable?)
