/*
 * Fetches the control endpoint's body as raw text, decoded by the scalars converter.
 */
package com.pelmelio.net

import com.pelmelio.app.ENV
import retrofit2.http.GET
import retrofit2.http.Headers

interface ControlApiService {
    @Headers("User-Agent: ")
    @GET(ENV.API.CONTROL_SUFFIX)
    suspend fun controlData(): String
}
