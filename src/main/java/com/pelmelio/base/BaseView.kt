package com.pelmelio.base

interface BaseView {
    /** Called when the panel refuses the stored credentials (HTTP 403). */
    fun toLogin()
    /**
     * executeAnyRequest calls these in pairs when its showLoading flag is set.
     */
    fun showLoading()
    fun hideLoading()
}
