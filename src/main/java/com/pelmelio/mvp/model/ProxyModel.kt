/*
 * Mutable proxy entry with nullable names, a checked flag and delay starting at -1.
 */
package com.pelmelio.mvp.model

class ProxyModel {

    var name:String? = null
    var sourceName:String? = null
    var checked:Boolean = false

    var delay:Int = -1

}
