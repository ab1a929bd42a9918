/*
 * Mutable cycle entry; every constructor argument has a default value.
 */
package com.pelmelio.mvp.model

class PayCycleModel(
        var price: Int = 0,
        var cycle: String = "",
        var cycleKey: String = "",
        var checked: Boolean = false
)
