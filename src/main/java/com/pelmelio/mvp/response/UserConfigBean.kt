/*
 * User config that both MinePresenter and ShopPresenter fetch and pass to their views along with
 * the info or the plan list.
 */
package com.pelmelio.mvp.response

class UserConfigBean {
    var is_telegram: Int? = null
    var telegram_discuss_link: String? = null
    var withdraw_close: Int? = null
    var currency: String? = null
    var currency_symbol: String? = null
    var commission_distribution_enable: Int? = null
}
