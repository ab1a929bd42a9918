/*
 * Plan id and period that orderSave sends to create an order.
 */
package com.pelmelio.mvp.request

class OrderSaveRequest {
    var plan_id: Int? = null
    var period: String? = null
}
