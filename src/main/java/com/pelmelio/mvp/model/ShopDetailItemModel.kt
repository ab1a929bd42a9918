package com.pelmelio.mvp.model

/** One line of a plan's content JSON: a feature and whether the plan has it. */
class ShopDetailItemModel {
    /**
     * Both fields stay null unless the parsed JSON sets them.
     */
    var feature: String? = null
    var support: Boolean? = null
}
