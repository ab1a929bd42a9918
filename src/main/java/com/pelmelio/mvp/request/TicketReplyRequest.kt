/*
 * Reply text; TicketMsgPresenter overwrites id with its own ticket's id before sending.
 */
package com.pelmelio.mvp.request

class TicketReplyRequest {
    var id: Int? = null
    var message: String? = null
}
