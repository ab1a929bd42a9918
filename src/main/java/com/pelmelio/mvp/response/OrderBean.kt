/*
 * One order as listed, detailed or cancelled by OrderPresenter. It holds the amounts, status and
 * timestamps, plus the nested PlanBean the order was placed for.
 */
package com.pelmelio.mvp.response

class OrderBean {
    var plan_id: Int? = null
    var type: Int? = null
    var period: String? = null
    var trade_no: String? = null
    var total_amount: Int? = null
    var discount_amount: Int? = null
    var surplus_amount: Int? = null
    var balance_amount: Int? = null
    var status: Int? = null
    var created_at: Long? = null
    var updated_at: Long? = null
    var plan: PlanBean? = null
}
