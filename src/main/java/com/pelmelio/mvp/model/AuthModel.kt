/*
 * Immutable pair of an expiry value and a domain, both nullable.
 */
package com.pelmelio.mvp.model

data class AuthModel(
    val expired: Long?,
    val domain: String?
)
