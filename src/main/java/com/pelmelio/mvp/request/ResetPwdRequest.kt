/*
 * Email, email code and new password that ForgetActivity fills for resetPwd.
 */
package com.pelmelio.mvp.request

class ResetPwdRequest {
    var email: String? = null
    var password: String? = null
    var email_code: String? = null
}
