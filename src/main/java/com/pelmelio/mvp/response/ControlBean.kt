/*
 * Holds a remote control configuration as plain mutable fields, nested into per-feature groups
 * such as notices, home navigation, shop plans and agreements. Every property is nullable and
 * given a starting value, so readers must handle both that default and an explicit null. Nothing
 * here validates or computes anything; the classes only carry data between whatever fills them and
 * whatever reads them.
 */
package com.pelmelio.mvp.response

class ControlBean {
    var license:String?=""
    var apiUrl:String?=""
    var crispId:String?=""
    var inviteUrl:String?=""
    var trafficLogShow:Boolean?=true
    var versionUpdateForce:Boolean?=false
    var versionUpdateJump:Boolean?=false
    var trafficUnlimited: TrafficUnlimited? = null
    var buyTip: BuyTipBean? = null
    var agreements: AgreementsBean? = null
    var homeNav: HomeNavBean? = null
    var noticeList: MutableList<NoticeListBean>? = null
    var shop: ShopBean? = null
    /**
     * Null until assigned, unlike the scalar fields above, so callers need a fallback before
     * reading the delay thresholds.
     */
    var nodeDelayShow: NodeDelayShowType? = null

    class NodeDelayShowType {
        var type: Int? = 0
        /**
         * colorBest and colorGood start at 1000 and 2000; nothing here keeps the first below the
         * second.
         */
        var colorBest: Int? = 1000
        var colorGood: Int? = 2000
    }

    class TrafficUnlimited {
        var text: String? = null
        var value: Long? = 0
    }

    class AgreementsBean {
        var show: Boolean? = false
        var title: String? = "个人信息保护提示"
        var content: String? = ""
        var serviceLink: String? = ""
        var privacyLink: String? = ""
    }

    class NoticeListBean {
        var show: Boolean? = false
        var title: String? = ""
        var content: String? = ""
        var negative: String? = ""
        var position: String? = ""
        var positionLink: String? = ""
    }

    class HomeNavBean {
        var list: MutableList<ListBean>? = null
        var show: Boolean? = false
        var title: String? = ""

        class ListBean {
            var text: String? = ""
            var icon: String? = ""
            var link: String? = ""
            var needConnected: Boolean? = false
        }
    }

    class ShopBean {
        var list: MutableList<ListBean>? = null
        var title: String? = ""
        var desc: String? = ""

        /**
         * Shares the name ListBean with the type nested in HomeNavBean but is a separate class, so
         * references must be qualified by the outer class.
         */
        class ListBean {
            var desc: MutableList<DescBean>? = null
            var id: Int? = null
            var name: String? = ""
            var price: String? = ""
            var type: String? = ""
            var recommend: Boolean? = false

            class DescBean {
                var title: String? = ""
                var content: String? = ""
                var support: Boolean? = false
            }
        }
    }

    class BuyTipBean {
        var show: Boolean? = false
        var title: String? = ""
        var content: String? = ""
    }

}
