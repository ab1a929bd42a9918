/*
 * Hilt bindings for the networking stack. One singleton OkHttpClient, with timeouts, a disk cache
 * and a header-adding interceptor, is shared by two Retrofit services. ApiService decodes JSON
 * with Gson against the configured base URL, and ControlApiService reads plain text from the
 * control host. The service providers are unscoped, so each injection builds a fresh Retrofit over
 * the same client.
 */
package com.pelmelio.net

import android.webkit.WebSettings
import com.pelmelio.app.ENV
import com.pelmelio.app.MyApp
import com.pelmelio.app.getAsString
import com.pelmelio.catrocket.R
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.helper.UserHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

import okhttp3.Cache
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetModule {
    @Provides
    fun providesApiService(client: OkHttpClient): ApiService {
        val retrofit = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .baseUrl(ConfigHelper.instance.baseUrl)
            .build()

        return retrofit.create(ApiService::class.java)
    }

    /**
     * Scalars converter so controlData can return the body as plain text. The system property
     * "pelmelio.control.url" points it at another host, as the local stand-in.
     */
    @Provides
    fun providesControlApiService(client: OkHttpClient): ControlApiService {
        val retrofit = Retrofit.Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .client(client)
            .baseUrl(System.getProperty("pelmelio.control.url", ENV.API.CONTROL_URL))
            .build()

        return retrofit.create(ControlApiService::class.java)
    }

    @Provides
    @Singleton
    fun providesOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder().run {
            connectTimeout(20, TimeUnit.SECONDS)
            readTimeout(20, TimeUnit.SECONDS)
            writeTimeout(20, TimeUnit.SECONDS)
            // 100 MB response cache
            cache(Cache(File(ENV.APP.OKHTTP_CACHE_FOLDER), 100L * 1024 * 1024))
            retryOnConnectionFailure(true)
            addHeaders(this)
            // CLEARTEXT keeps plain http allowed. The TLS spec enables every protocol version and
            // cipher suite the platform supports.
            connectionSpecs(
                listOf(
                    ConnectionSpec.CLEARTEXT, ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .allEnabledTlsVersions()
                        .allEnabledCipherSuites()
                        .build()
                )
            )
            build()
        }
    }

    private fun addHeaders(builder: OkHttpClient.Builder) {
        // Computed once, when the singleton client is built, so the WebView agent and release name
        // stay fixed for that client's lifetime.
        val userAgent =
            WebSettings.getDefaultUserAgent(MyApp.context) + " Pelmelio/" + getAsString(R.string.release_name)

        builder.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val builder = chain.request().newBuilder()
                // auth is read on every request, so a login or logout takes effect without
                // rebuilding the client. addHeader appends, so a header already set on the
                // request, such as the control call's User-Agent, is kept alongside this one.
                builder.addHeader("Authorization", UserHelper.instance.auth)
                builder.addHeader("User-Agent", userAgent)
                builder.addHeader("Connection", "keep-alive")

                return chain.proceed(builder.build())
            }
        })
    }
}
