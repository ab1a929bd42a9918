package com.pelmelio.net

/**
 * Gives access to the two Retrofit services, which use different base URLs and converters.
 */
interface ApiServicePoint {
    fun apiService(): ApiService

    fun controlApiService(): ControlApiService
}
