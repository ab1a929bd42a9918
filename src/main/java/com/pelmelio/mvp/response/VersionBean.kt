/*
 * Latest Android version string and its download link from the version call.
 */
package com.pelmelio.mvp.response

class VersionBean {
    var android_version: String? = null
    var android_download_url: String? = null
}
