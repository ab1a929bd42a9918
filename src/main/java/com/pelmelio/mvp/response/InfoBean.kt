/*
 * The user's account info. MinePresenter hands it to onInfo together with UserConfigBean, while
 * ShopPresenter requests it only to move its chain forward.
 */
package com.pelmelio.mvp.response

class InfoBean {
    var email: String? = null
    var transfer_enable: Long? = null
    var expired_at: Long? = null
    var balance: Int? = null
    var commission_balance: Int? = null
    var plan_id: Int? = null
    var remind_expire: Int? = null
    var remind_traffic: Int? = null
    var uuid: String? = null
    var avatar_url: String? = null
    var created_at: Long? = null
}
