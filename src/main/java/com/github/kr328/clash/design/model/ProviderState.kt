package com.github.kr328.clash.design.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.github.kr328.clash.design.BR

/** A rule or proxy provider's update state: last update time in ms, and whether one runs now. */
class ProviderState(updatedAt: Long, updating: Boolean) : BaseObservable() {
    /**
     * Each setter notifies only its own property, so changing updating does not rebind text that
     * reads updatedAt. Constructor values are set without any notification.
     */
    @get:Bindable
    var updatedAt: Long = updatedAt
        set(value) {
            field = value
            notifyPropertyChanged(BR.updatedAt)
        }

    @get:Bindable
    var updating: Boolean = updating
        set(value) {
            field = value
            notifyPropertyChanged(BR.updating)
        }
}
