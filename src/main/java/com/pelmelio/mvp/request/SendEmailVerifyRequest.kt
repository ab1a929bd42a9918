/*
 * Holds only the email address that the verification code is sent to.
 */
package com.pelmelio.mvp.request

class SendEmailVerifyRequest {
    var email: String? = null
}
