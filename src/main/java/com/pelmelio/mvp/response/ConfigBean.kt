/*
 * Registration config; email_whitelist_suffix is typed Any, so code that reads it must check its
 * shape.
 */
package com.pelmelio.mvp.response

class ConfigBean {
    var is_email_verify: Int? = null
    var is_invite_force: Int? = null
    var email_whitelist_suffix: Any? = null
    var app_description: String? = null
    var app_url: String? = null
    var tos_url: String? = null
}
