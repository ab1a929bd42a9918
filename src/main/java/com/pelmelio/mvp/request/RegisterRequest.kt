/*
 * Email, password, email code and invite code that register sends.
 */
package com.pelmelio.mvp.request

class RegisterRequest {
    var email: String? = null
    var password: String? = null
    var email_code: String? = null
    var invite_code: String? = null
}
