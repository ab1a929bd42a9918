package com.github.kr328.clash.design.ui

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.github.kr328.clash.design.BR

/** What a screen's window leaves for its content; bindings pad their roots by its insets. */
class Surface : BaseObservable() {
    @get:Bindable
    var insets: Insets = Insets.EMPTY
        set(value) {
            // There is no equality check, so assigning equal insets still rebinds every dependent
            // view.
            field = value
            notifyPropertyChanged(BR.insets)
        }
}
