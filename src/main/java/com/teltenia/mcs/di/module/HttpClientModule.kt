/*
 * Builds the OkHttp clients the app injects under separate qualifiers. An unscoped builder
 * provider sets retries, redirects, 90-second timeouts, a dispatcher capped at five concurrent
 * requests, TLS with the platform trust managers, and a first chain of interceptors. The default
 * client is built from that builder as it is. Every other qualified provider gets its own fresh
 * builder, clears its interceptors, adds ZniAuthorizationInterceptor (some first add a system-info
 * or event interceptor) and ZniRefreshTokenAuthenticator, then adds logging and Chucker back. Each
 * qualified client is a singleton.
 */
package com.teltenia.mcs.di.module

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.teltenia.libs.networking.client.requests.DefaultUserDetailsFactoryImpl
import com.teltenia.libs.networking.interceptor.RetrofitUserDetailsInterceptor
import com.teltenia.mcs.BuildConfig
import com.teltenia.mcs.di.qualifier.CheckUpdatesHttpClient
import com.teltenia.mcs.di.qualifier.DefaultHttpClient
import com.teltenia.mcs.di.qualifier.EventHttpClient
import com.teltenia.mcs.di.qualifier.HardwareMalfunctionHttpClient
import com.teltenia.mcs.di.qualifier.QrInspectionHttpClient
import com.teltenia.mcs.di.qualifier.QrWorkHttpClient
import com.teltenia.mcs.di.qualifier.StaffHttpClient
import com.teltenia.mcs.di.qualifier.ZniHttpClient
import com.teltenia.mcs.domain_layer.database.Database
import com.teltenia.mcs.domain_layer.network.interceptor.AuthorizationInterceptor
import com.teltenia.mcs.domain_layer.network.interceptor.EventInterceptor
import com.teltenia.mcs.domain_layer.network.interceptor.SystemInfoInterceptor
import com.teltenia.mcs.domain_layer.network.zni_interceptors.ZniAuthorizationInterceptor
import com.teltenia.mcs.domain_layer.network.zni_interceptors.ZniRefreshTokenAuthenticator
import dagger.Module
import dagger.Provides
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Includes DatabaseModule so that the Database parameter taken by the builder and by the qualified
 * providers can be resolved.
 */
@Module(includes = [DatabaseModule::class])
class HttpClientModule {

    // Platform default trust managers (system certificate store)
    @Provides
    @Singleton
    fun provideTrustManager(): Array<TrustManager> {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        // All trust managers from the factory are returned, and the builder provider relies on the
        // first one being an X509TrustManager.
        return factory.trustManagers
    }

    /**
     * This provider is not scoped, so Dagger calls it once for each client that needs a builder.
     * Each client therefore gets its own builder, dispatcher and interceptor list, and the clear()
     * calls below cannot affect one another.
     */
    @Provides
    fun provideHttpClientBuilder(
        context: Context,
        trustAllCerts: Array<TrustManager>,
        database: Database
    ): OkHttpClient.Builder {

        // Each timeout applies on its own: a call may take up to 90 s to connect and then wait up
        // to 90 s on each read or write. Each builder gets a new Dispatcher, so the limit of 5
        // concurrent requests holds per client and extra calls wait in a queue.
        val builder = OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .followRedirects(true)
            .followSslRedirects(true)
            .connectTimeout(CONNECTION_TIMEOUT, CONNECTION_TIMEOUT_UNIT)
            .readTimeout(CONNECTION_TIMEOUT, CONNECTION_TIMEOUT_UNIT)
            .writeTimeout(CONNECTION_TIMEOUT, CONNECTION_TIMEOUT_UNIT)
            .addInterceptor(AuthorizationInterceptor())
            .dispatcher(Dispatcher().apply { maxRequests = 5 })

        // Interceptors run in the order they are added, so logging and Chucker see the request as
        // AuthorizationInterceptor passes it on.
        appendHttpLoggingInterceptor(builder)

        appendChuckerInterceptor(
            builder,
            database.context
        )

        // This is added after Chucker, so any change it makes to the request does not appear in
        // Chucker's record.
        appendUserDetailsInterceptor(builder, context)

        // Any failure here is rethrown as a RuntimeException, so no client is built at all.
        // Examples are an empty trust manager array, a first element that is not an
        // X509TrustManager, or a null socket factory that hits !!.
        try {
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, trustAllCerts, null)

            // Create an ssl socket factory with the provided trust manager
            val sslSocketFactory: SSLSocketFactory? = sslContext.socketFactory

            builder.sslSocketFactory(sslSocketFactory!!, trustAllCerts[0] as X509TrustManager)

        } catch (e: Exception) {
            e.printStackTrace()
            throw RuntimeException(e)
        }

        return builder
    }

    /**
     * This builder is used unchanged, so this is the only client that keeps
     * AuthorizationInterceptor and the user-details interceptor.
     */
    @DefaultHttpClient
    @Provides
    @Singleton
    fun provideDefaultHttpClient(
        builder: OkHttpClient.Builder
    ): OkHttpClient = builder.build().apply {
        connectionPool.evictAll()
    }

    @ZniHttpClient
    @Provides
    @Singleton
    fun provideZniHttpClient(
        builder: OkHttpClient.Builder,
        database: Database
    ): OkHttpClient {

        // This drops the builder's AuthorizationInterceptor, logging, Chucker and user-details
        // interceptors, while timeouts, dispatcher, TLS and redirect settings stay. Without the
        // clear, requests would also pass through AuthorizationInterceptor and be logged twice.
        builder.interceptors().clear()

        // OkHttp calls the authenticator when a response is 401, and ZniRefreshTokenAuthenticator
        // may return a request to retry.
        builder
            .addInterceptor(ZniAuthorizationInterceptor())
            .authenticator(ZniRefreshTokenAuthenticator())

        appendHttpLoggingInterceptor(builder)

        appendChuckerInterceptor(
            builder,
            database.context
        )

        return builder.build()
    }

    @QrInspectionHttpClient
    @Provides
    @Singleton
    fun provideQrInspectionHttpClient(
        builder: OkHttpClient.Builder,
        database: Database
    ): OkHttpClient {

        builder.interceptors().clear()

        // SystemInfoInterceptor runs first and passes its request on to
        // ZniAuthorizationInterceptor.
        builder
            .addInterceptor(SystemInfoInterceptor())
            .addInterceptor(ZniAuthorizationInterceptor())
            .authenticator(ZniRefreshTokenAuthenticator())

        appendHttpLoggingInterceptor(builder)

        appendChuckerInterceptor(
            builder,
            database.context
        )

        return builder.build()
    }

    @QrWorkHttpClient
    @Provides
    @Singleton
    fun provideQrWorkHttpClient(
        builder: OkHttpClient.Builder,
        database: Database
    ): OkHttpClient {

        builder.interceptors().clear()

        builder
            .addInterceptor(SystemInfoInterceptor())
            .addInterceptor(ZniAuthorizationInterceptor())
            .authenticator(ZniRefreshTokenAuthenticator())

        appendHttpLoggingInterceptor(builder)

        appendChuckerInterceptor(
            builder,
            database.context
        )

        return builder.build()
    }

    @HardwareMalfunctionHttpClient
    @Provides
    @Singleton
    fun provideHardwareMalfunctionHttpClient(
        builder: OkHttpClient.Builder,
        database: Database
    ): OkHttpClient {

        builder.interceptors().clear()

        // This is the same chain as the Zni client.
        builder
            .addInterceptor(ZniAuthorizationInterceptor())
            .authenticator(ZniRefreshTokenAuthenticator())

        appendHttpLoggingInterceptor(builder)

        appendChuckerInterceptor(
            builder,
            database.context
        )

        return builder.build()
    }

    @CheckUpdatesHttpClient
    @Provides
    @Singleton
    fun provideCheckUpdateHttpClient(
        builder: OkHttpClient.Builder,
        database: Database
    ): OkHttpClient {

        builder.interceptors().clear()

        builder
            .addInterceptor(SystemInfoInterceptor())
            .addInterceptor(ZniAuthorizationInterceptor())
            .authenticator(ZniRefreshTokenAuthenticator())

        appendHttpLoggingInterceptor(builder)

        appendChuckerInterceptor(
            builder,
            database.context
        )

        return builder.build()
    }

    @EventHttpClient
    @Provides
    @Singleton
    fun provideEventHttpClient(
        builder: OkHttpClient.Builder,
        database: Database
    ): OkHttpClient {

        builder.interceptors().clear()

        // EventInterceptor runs before ZniAuthorizationInterceptor, and the staff client below
        // uses the same chain.
        builder
            .addInterceptor(EventInterceptor())
            .addInterceptor(ZniAuthorizationInterceptor())
            .authenticator(ZniRefreshTokenAuthenticator())

        appendHttpLoggingInterceptor(builder)

        appendChuckerInterceptor(
            builder,
            database.context
        )

        return builder.build()
    }

    @StaffHttpClient
    @Provides
    @Singleton
    fun provideStaffHttpClient(
        builder: OkHttpClient.Builder,
        database: Database
    ): OkHttpClient {

        builder.interceptors().clear()

        builder
            .addInterceptor(EventInterceptor())
            .addInterceptor(ZniAuthorizationInterceptor())
            .authenticator(ZniRefreshTokenAuthenticator())

        appendHttpLoggingInterceptor(builder)

        appendChuckerInterceptor(
            builder,
            database.context
        )

        return builder.build()
    }

    /**
     * BASIC logs only the request line and the response status, size and timing, without headers
     * or bodies.
     */
    private fun appendHttpLoggingInterceptor(builder: OkHttpClient.Builder) {

        builder.addInterceptor(
            HttpLoggingInterceptor().setLevel(
                HttpLoggingInterceptor.Level.BASIC
            )
        )
    }

    private fun appendUserDetailsInterceptor(
        builder: OkHttpClient.Builder,
        context: Context
    ) {
        builder.addInterceptor(
            RetrofitUserDetailsInterceptor(
                userDetailsFactory = DefaultUserDetailsFactoryImpl(context),
                appName = "NLMK"
            )
        )
    }

    private fun appendChuckerInterceptor(
        builder: OkHttpClient.Builder,
        context: Context
    ) {
        // && binds tighter than ||, so appProduction gets Chucker only in debug, while
        // appDevelopment and appTesting get it in every build type. For example, appProduction
        // with release adds nothing.
        if (BuildConfig.FLAVOR == "appProduction" && BuildConfig.BUILD_TYPE == "debug" ||
            BuildConfig.FLAVOR == "appDevelopment" || BuildConfig.FLAVOR == "appTesting"
        ) {
            // Bodies are captured up to 250,000 bytes, no header is redacted, and response bodies
            // are not read past what the caller consumes.
            builder.addInterceptor(
                ChuckerInterceptor.Builder(context)
                    .collector(
                        ChuckerCollector(
                            context = context
                        )
                    )
                    .maxContentLength(250_000L)
                    .redactHeaders(emptySet())
                    .alwaysReadResponseBody(false)
                    .build()
            )
        }
    }

    companion object {
        /**
         * The builder provider uses this one value for the connect, read and write timeouts.
         */
        const val CONNECTION_TIMEOUT = 90L
        val CONNECTION_TIMEOUT_UNIT = TimeUnit.SECONDS
    }
}
