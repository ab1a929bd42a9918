/*
 * One plan, as loaded by PlanConfigPresenter and nested in orders and subscriptions. It has a
 * separate price field for each period, each nullable, so a price the server omits stays null.
 */
package com.pelmelio.mvp.response

class PlanBean {
    var id: Int? = null
    var group_id: Int? = null
    var transfer_enable: Long? = null
    var name: String? = null
    var show: Int? = null
    var sort: Int? = null
    var renew: Int? = null
    var content: String? = null
    var month_price: Int? = null
    var quarter_price: Int? = null
    var half_year_price: Int? = null
    var year_price: Int? = null
    var two_year_price: Int? = null
    var three_year_price: Int? = null
    var onetime_price: Int? = null
    var reset_price: Int? = null
    var created_at: Long? = null
}
