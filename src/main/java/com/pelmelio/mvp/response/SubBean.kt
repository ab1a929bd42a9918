/*
 * The subscription that getSub stores in UserHelper and passes to the view, with its nested plan
 * and subscribe link.
 */
package com.pelmelio.mvp.response

class SubBean {
    var plan_id: Int? = null
    var token: String? = null
    var expired_at: Long? = null
    var u: Long? = null
    var d: Long? = null
    var transfer_enable: Long? = null
    var email: String? = null
    var uuid: String? = null
    var plan: PlanBean? = null
    var subscribe_url: String? = null
    var reset_day: Long? = null
}
