package com.pelmelio.mvp.response

class InviteBean {
    /**
     * codes is nullable, so callers handle both null and empty.
     */
    var codes: List<CodeBean>? = null
    /** Registered users, valid commission, pending commission, commission rate, available commission. */
    var stat: List<Int>? = null

    class CodeBean {
        var id: Int? = null
        var code: String? = null
        var pv: Int? = null
        var status: Int? = null
        var created_at: Long? = null
    }
}
