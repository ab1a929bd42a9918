/*
 * Email and password that LoginActivity fills and LoginPresenter sends.
 */
package com.pelmelio.mvp.request

class LoginRequest {
    var email: String? = null
    var password: String? = null
}
