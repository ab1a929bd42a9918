/*
 * Mutable banner entry; every field is nullable and starts null.
 */
package com.pelmelio.mvp.model

class HomeBannerModel {

    var id: Int? = null

    var content:String? = null

    var imgUrl:String? = null

    var title:String? = null

}
