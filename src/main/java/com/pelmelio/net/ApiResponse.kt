/*
 * Gson-filled reply envelope with a message, the payload in data, a type value, and per-field
 * validation messages in errors, each of them null when absent.
 */
package com.pelmelio.net

class ApiResponse<T> {
    var message: String? = null
        private set
    var data: T? = null
        private set
    var type: Int? = null
        private set
    var errors: Errors? = null

    class Errors {
        var email: List<String>? = null
            private set
        var password: List<String>? = null
            private set
        var new_password: List<String>? = null
            private set
        var old_password: List<String>? = null
            private set
        var transfer_amount: List<String>? = null
            private set

    }
}
