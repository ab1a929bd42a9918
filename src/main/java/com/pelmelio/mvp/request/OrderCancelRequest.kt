/*
 * Carries the trade number of the order that orderCancel cancels.
 */
package com.pelmelio.mvp.request

class OrderCancelRequest {
    var trade_no: String? = null
}
