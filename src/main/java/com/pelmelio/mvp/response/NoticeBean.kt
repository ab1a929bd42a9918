/*
 * A notice with its title, content, image link and creation time.
 */
package com.pelmelio.mvp.response

class NoticeBean {
    var id: Int? = null
    var title: String? = null
    var content: String? = null
    var img_url: String? = null
    var created_at: Long? = null
}
