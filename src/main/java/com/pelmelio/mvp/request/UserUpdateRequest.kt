package com.pelmelio.mvp.request

/** Only the fields that are set are sent. */
class UserUpdateRequest {
    /**
     * Sent by SettingPresenter.userUpdate; the switch state travels separately.
     */
    var remind_expire: Int? = null
    var remind_traffic: Int? = null
}
