/*
 * One commission record: its order, the amounts and the creation time.
 */
package com.pelmelio.mvp.response

class CommissionBean {
    var id: Int? = null
    var order_amount: Int? = null
    var trade_no: String? = null
    var get_amount: Int? = null
    var created_at: Long? = null
}
