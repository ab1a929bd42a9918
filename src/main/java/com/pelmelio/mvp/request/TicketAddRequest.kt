/*
 * Subject, level and message of a new ticket sent by ticketAdd.
 */
package com.pelmelio.mvp.request

class TicketAddRequest {
    var subject: String? = null
    var level: Int? = null
    var message: String? = null
}
