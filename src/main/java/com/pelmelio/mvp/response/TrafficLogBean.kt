/*
 * One traffic log entry with its record time and server rate string.
 */
package com.pelmelio.mvp.response

class TrafficLogBean {
    var d: Long? = null
    var u: Long? = null
    var record_at: Long? = null
    var server_rate: String? = null
}
