/*
 * One ticket in the list, with level, reply status and status as Ints, plus its timestamps.
 */
package com.pelmelio.mvp.response

class TicketBean {
    var id: Int? = null
    var level: Int? = null
    var reply_status: Int? = null
    var status: Int? = null
    var subject: String? = null
    var created_at: Long? = null
    var updated_at: Long? = null
}
