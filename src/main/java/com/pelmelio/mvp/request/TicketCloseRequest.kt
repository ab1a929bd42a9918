/*
 * Carries the id of the ticket that ticketClose closes.
 */
package com.pelmelio.mvp.request

class TicketCloseRequest {
    var id: Int? = null
}
