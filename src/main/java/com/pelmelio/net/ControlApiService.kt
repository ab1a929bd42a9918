package com.pelmelio.net

import retrofit2.http.GET
import retrofit2.http.Headers

/**
 * Returns the raw body as a String; it goes through the scalars converter rather than Gson.
 */
interface ControlApiService {
    /**
     * An empty User-Agent value; the client interceptor also adds its own User-Agent with
     * addHeader.
     */
    @Headers("User-Agent: ")
    @GET("/api/anzhuo4.1.7.yaml")
    suspend fun controlData(): String
}
