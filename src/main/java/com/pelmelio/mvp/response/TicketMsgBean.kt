/*
 * A ticket with its thread of MsgBean messages, each tied back to the ticket by ticket_id and
 * flagged by is_me.
 */
package com.pelmelio.mvp.response

class TicketMsgBean {
    var id: Int? = null
    var subject: String? = null
    var status: Int? = null
    var message: List<MsgBean>? = null

    class MsgBean {
        var id: Int? = null
        var ticket_id: Int? = null
        var is_me: Boolean? = null
        var message: String? = null
        var created_at: Long? = null
    }
}
