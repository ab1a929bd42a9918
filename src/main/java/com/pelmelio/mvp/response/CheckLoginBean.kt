/*
 * Whether the user is logged in and whether the user is an admin; both are null until set.
 */
package com.pelmelio.mvp.response

class CheckLoginBean {
    var is_login: Boolean? = null
    var is_admin: Boolean? = null
}
