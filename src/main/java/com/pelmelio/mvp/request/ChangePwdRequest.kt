/*
 * Holds the old and new password for SettingPresenter's changePwd request body.
 */
package com.pelmelio.mvp.request

class ChangePwdRequest {
    var old_password: String? = null
    var new_password: String? = null
}
