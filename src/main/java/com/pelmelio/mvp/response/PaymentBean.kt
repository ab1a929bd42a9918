/*
 * One payment method: its id, name, payment string and icon.
 */
package com.pelmelio.mvp.response

class PaymentBean {
    var id: Int? = null
    var name: String? = null
    var payment: String? = null
    var icon: String? = null
}
