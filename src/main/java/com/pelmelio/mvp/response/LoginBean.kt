/*
 * Login result that LoginActivity passes to UserHelper.login along with the email.
 */
package com.pelmelio.mvp.response

class LoginBean {
    var auth_data: String? = null
    var token: String? = null
    var is_admin: Int? = null
}
