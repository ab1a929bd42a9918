/*
 * Hilt entry point for fetching both API services from the singleton component outside injected
 * classes.
 */
package com.pelmelio.net

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ApiServicePoint {
    fun apiService(): ApiService

    fun controlApiService(): ControlApiService
}
