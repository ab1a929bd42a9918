package com.github.kr328.clash.service.model

/** A proxy profile; updatedAt in ms. */
data class Profile(
    val name: String,
    val type: Type,
    val active: Boolean,
    val imported: Boolean,
    val pending: Boolean,
    val updatedAt: Long
) {
    /**
     * The when in I18n covers every constant, so a new constant needs a string there.
     */
    enum class Type { File, Url, External }
}
