package com.github.kr328.clash.design.ui

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.github.kr328.clash.design.BR

/** The current time for elapsed-time texts; update() moves it on and rebinds them. */
class ObservableCurrentTime : BaseObservable() {
    @get:Bindable
    var value: Long = System.currentTimeMillis()
        /**
         * Only update() changes the value, so every change comes with its notification.
         */
        private set

    fun update() {
        value = System.currentTimeMillis()
        notifyPropertyChanged(BR.value)
    }
}
