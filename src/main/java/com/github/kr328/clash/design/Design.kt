package com.github.kr328.clash.design

import android.content.Context
import com.github.kr328.clash.design.ui.Surface

/** A screen of the design module; its bindings pad by its surface's insets. */
abstract class Design(val context: Context) {
    /**
     * One per screen; bindings observe it and redo their padding when its insets change.
     */
    val surface = Surface()
}
