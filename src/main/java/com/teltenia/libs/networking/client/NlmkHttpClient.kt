/*
 * Wraps a Ktor client behind the library's HttpClient interface. The client is set up once through
 * the nested Builder and then used for plain, streaming and prepared requests. Builder collects
 * flags, a cookie storage, token authenticators, a user-details interceptor and an optional
 * engine, and build() passes them to the private constructor. The constructor installs the Ktor
 * plugins and, for an OkHttp engine, the TLS and Chucker settings. The init block then chains
 * HttpSend interceptors, so every request method shares the same cookies, timeouts, validation and
 * interceptor chain.
 */
package com.teltenia.libs.networking.client

import android.content.Context

import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.teltenia.libs.networking.client.cookies.Cookie
import com.teltenia.libs.networking.client.cookies.CookiesStorage
import com.teltenia.libs.networking.client.exceptions.ClientRequestException
import com.teltenia.libs.networking.client.exceptions.ServerResponseException
import com.teltenia.libs.networking.client.requests.RequestBodyBuilder
import com.teltenia.libs.networking.client.responses.HttpResponse
import com.teltenia.libs.networking.interceptor.HttpTokenAuthenticator
import com.teltenia.libs.networking.interceptor.KtorAuthInterceptor
import com.teltenia.libs.networking.interceptor.KtorLoggerInterceptor
import com.teltenia.libs.networking.interceptor.KtorUserDetailsInterceptor
import com.teltenia.libs.networking.utils.httpRequestBuilderWith
import com.teltenia.libs.networking.utils.stream
import com.teltenia.libs.networking.utils.toInternalCookie
import com.teltenia.libs.networking.utils.toInternalHttpResponse
import com.teltenia.libs.networking.utils.toKtorStorage
import com.teltenia.libs.networking.utils.chunks.StreamingLoadChunk

import io.ktor.client.HttpClient as KtorHttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.plugin
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.plugins.cookies.cookies
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.request.HttpRequestBuilder as KtorHttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement as KtorHttpStatement

import java.security.KeyStore

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import kotlinx.coroutines.flow.Flow

/**
 * Реализация интерфейса [HttpClient] на основе Ktor http-client
 */
public class NlmkHttpClient private constructor(
    private val context: Context?,
    private val isLoggingEnabled: Boolean,
    private val isChuckerEnabled: Boolean,
    private val exceptionOnFailedRequest: Boolean,
    private val cookiesStorage: CookiesStorage?,
    private val authenticators: List<HttpTokenAuthenticator>,
    private val userDetailsInterceptor: KtorUserDetailsInterceptor?,
    engine: HttpClientEngine,
) : HttpClient {

    /**
     * The configuration block runs once, while the property is initialized, and it must come
     * before the init block because init reads this client's HttpSend plugin.
     */
    private val httpClient: KtorHttpClient = KtorHttpClient(engine) {
        // Ktor's own status check is off, so without the validator below a 404 or a 503 is
        // returned as a normal response.
        expectSuccess = false
        followRedirects = true

        // Only active while exceptionOnFailedRequest is true, which is the Builder default. For
        // example, 404 falls in 400..499 and throws ClientRequestException, 503 throws
        // ServerResponseException, and 200 or 302 pass through.
        if (exceptionOnFailedRequest) {
            HttpResponseValidator {
                validateResponse { response ->
                    val statusCode = response.status.value
                    when (statusCode) {
                        in httpServerResponseCodesRange -> {
                            // The Ktor response is converted to the internal HttpResponse so
                            // callers can inspect the status and body from the exception.
                            throw ServerResponseException(response.toInternalHttpResponse())
                        }

                        in httpClientRequestCodesRange -> {
                            throw ClientRequestException(response.toInternalHttpResponse())
                        }
                    }
                }
            }
        }
        install(WebSockets)
        // Cookies are kept only if keepCookies() was called; otherwise no cookie plugin is
        // installed.
        if (cookiesStorage != null) {
            install(HttpCookies) {
                storage = cookiesStorage.toKtorStorage()
            }
        }
        // The same 15 second limit applies to the whole request, to connecting and to socket
        // inactivity.
        install(HttpTimeout) {
            requestTimeoutMillis = 15_000L
            connectTimeoutMillis = 15_000L
            socketTimeoutMillis = 15_000L
        }
        // Builder.build() falls back to OkHttp.create(), which is an OkHttpEngine, so this branch
        // runs unless engine() supplied some other engine type.
        if (engine is OkHttpEngine) {
            // The block is registered on OkHttp's client builder and sets the TLS socket factory
            // together with the matching trust manager.
            engine.config.config {
                val trustManager = getX509TrustManager()
                val sslContext = SSLContext.getInstance("TLS")
                sslContext.init(null, arrayOf(trustManager), null)
                val sslSocketFactory = sslContext.socketFactory
                sslSocketFactory(sslSocketFactory, trustManager)
            }
            // enableChucker() sets the context and the flag together, so both are present only
            // after that call. The interceptor redacts no headers and caps stored bodies at 250000
            // bytes.
            if (context != null && isChuckerEnabled) {
                engine.config.addInterceptor(
                    ChuckerInterceptor.Builder(context).collector(ChuckerCollector(context, showNotification = false))
                        .maxContentLength(250_000L)
                        .redactHeaders(emptySet()).alwaysReadResponseBody(false).build(),
                )
            }
        }
        // These settings are written to the engine's config for any engine type, including one
        // supplied through engine().
        engine.config.threadsCount = 5
        engine.config.pipelining = true
    }

    /**
     * Wraps the same client and is used by the last HttpSend interceptor only when logging is
     * enabled.
     */
    private val loggerInterceptor = KtorLoggerInterceptor(httpClient)
    /**
     * Reads cookies from the storage that keepCookies() installed and converts each one to the
     * internal Cookie type.
     */
    override suspend fun cookies(url: String): List<Cookie> {
        return httpClient.cookies(url).map { it.toInternalCookie() }
    }

    override suspend fun request(
        url: String,
        builder: (RequestBodyBuilder.() -> Unit)?,
    ): HttpResponse {
        // The URL is set before the caller's block runs on the same Ktor request builder.
        val httpRequest = KtorHttpRequestBuilder().apply {
            url(url)
            httpRequestBuilderWith(builder).invoke(this)
        }
        // execute() without a block completes the call. When exceptions are enabled, a 4xx or 5xx
        // throws here, before any conversion.
        val response = KtorHttpStatement(httpRequest, httpClient).execute()
        return response.toInternalHttpResponse()
    }

    override suspend fun streamRequest(
        url: String,
        downloadOffset: Long,
        builder: (RequestBodyBuilder.() -> Unit)?,
    ): Flow<StreamingLoadChunk> {
        val httpRequest = KtorHttpRequestBuilder().apply {
            url(url)
            httpRequestBuilderWith(builder).invoke(this)
        }
        // The statement is not executed here. It is passed with downloadOffset to the stream
        // extension, which produces the chunk flow.
        return KtorHttpStatement(httpRequest, httpClient).stream(downloadOffset)
    }

    /**
     * No URL is set here, so the caller's block has to supply it. The returned statement wraps the
     * Ktor one without running it.
     */
    override suspend fun prepareRequest(builder: (RequestBodyBuilder.() -> Unit)?): com.teltenia.libs.networking.client.statement.HttpStatement {
        val httpRequest = KtorHttpRequestBuilder().apply {
            httpRequestBuilderWith(builder).invoke(this)
        }
        return com.teltenia.libs.networking.client.statement.HttpStatement(KtorHttpStatement(httpRequest, httpClient))
    }

    /**
     * Authenticators are mapped when the client is constructed, so authenticators added to the
     * Builder after build() do not reach this client.
     */
    init {
        with(httpClient.plugin(HttpSend)) {
            val interceptors = authenticators.map { interceptor ->
                KtorAuthInterceptor(interceptor)
            }
            interceptors.forEach {
                // One KtorAuthInterceptor is registered per authenticator, in the order they were
                // added. Duplicates are registered twice.
                intercept(it::intercept)
            }
            // This is the last interceptor registered, and it is the one that ends the chain,
            // either through the logger or through execute.
            intercept {
                // The result of this call is discarded; the value of the block comes from the
                // logger or from execute below.
                userDetailsInterceptor?.intercept(sender = this, request = it)
                if (isLoggingEnabled) {
                    loggerInterceptor.intercept(sender = this, request = it)
                } else {
                    execute(it)
                }
            }
        }
    }

    // Системный X509TrustManager, проверяющий сертификаты по доверенным корневым центрам устройства
    internal fun getX509TrustManager(): X509TrustManager {
        // Initializing the factory with a null KeyStore makes it use the platform's default trust
        // store. first() throws NoSuchElementException if no X509 manager is returned.
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(null as KeyStore?)
        return trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    /**
     * Конструктор для [HttpClient]
     */
    public class Builder {
        /**
         * Set only by enableChucker(), so the constructor receives a context only together with
         * isChuckerEnabled.
         */
        private var context: Context? = null
        private var isLoggingEnabled: Boolean = false
        private var isChuckerEnabled: Boolean = false
        /**
         * Defaults to true, so failed statuses throw unless disableExceptionOnFailedRequest() is
         * called.
         */
        private var exceptionOnFailedRequest: Boolean = true
        private var cookiesStorage: CookiesStorage? = null
        /**
         * build() creates an OkHttp engine unless engine() has supplied one.
         */
        private var engine: HttpClientEngine? = null
        /**
         * Accumulates every added authenticator. This list is passed as is to the constructor.
         */
        private val authenticators: MutableList<HttpTokenAuthenticator> = mutableListOf()
        private var userDetailsInterceptor: KtorUserDetailsInterceptor? = null

        /**
         * Функция добавления [HttpTokenAuthenticator]
         *
         * В результате этой функции будут добавлены interceptors на каждый вызов [httpClient]
         * @param authenticator - интерфейс выполнения авторизации
         */
        public fun addHttpTokenAuthenticator(authenticator: HttpTokenAuthenticator): Builder = apply {
            authenticators.add(authenticator)
        }

        /**
         * Функция добавления [KtorUserDetailsInterceptor]
         *
         * В результате этой функции будет добавлен interceptor на каждый вызов [httpClient]
         * @param interceptor - интерфейс комплектации информации о пользователе к запросу
         */
        public fun addUserDetailsInterceptor(interceptor: KtorUserDetailsInterceptor): Builder = apply {
            // Only one user-details interceptor is kept; a second call replaces the first.
            userDetailsInterceptor = interceptor
        }

        /**
         * Функция подключения логирования
         */
        public fun enableLogging(): Builder {
            isLoggingEnabled = true
            return this

        }

        /**
         * Функция подключения отладочного окна Chucker
         */
        public fun enableChucker(context: Context): Builder {
            isChuckerEnabled = true
            this.context = context
            return this
        }

        /**
         * Убрать исключение при ClientRequestException и ServerResponseException
         */
        public fun disableExceptionOnFailedRequest(): Builder {
            exceptionOnFailedRequest = false
            return this
        }

        /**
         * Сохранение cookies
         */
        public fun keepCookies(storage: CookiesStorage): Builder {
            this.cookiesStorage = storage
            return this
        }

        /**
         * Функция добавления Ktor Engine
         */
        public fun engine(engine: HttpClientEngine): Builder {
            this.engine = engine
            return this
        }

        /**
         * Сборка экземпляра NlmkHttpClient
         *
         * Функция создает экземпляр NlmkHttpClient на основе переданных настроек
         */
        public fun build(): NlmkHttpClient = NlmkHttpClient(
            context,
            isLoggingEnabled,
            isChuckerEnabled,
            exceptionOnFailedRequest,
            cookiesStorage,
            authenticators,
            userDetailsInterceptor,
            engine ?: OkHttp.create(),
        )
    }

    /**
     * The const values below are compile-time constants, so the ranges above can use them even
     * though they are declared later. Both ranges are inclusive, for example 400..499 and
     * 500..599.
     */
    public companion object {
        /**
         * Диапазон кодов HTTP для серверных исключительных случаев
         * [HTTP_SERVER_RESPONSE_START_CODE] - [HTTP_SERVER_RESPONSE_END_CODE]
         */
        internal val httpServerResponseCodesRange =
            (HTTP_SERVER_RESPONSE_START_CODE..HTTP_SERVER_RESPONSE_END_CODE)

        /**
         * Диапазон кодов HTTP для клиентских исключительных случаев
         * [HTTP_CLIENT_REQUEST_START_CODE] - [HTTP_CLIENT_REQUEST_END_CODE]
         */
        internal val httpClientRequestCodesRange =
            (HTTP_CLIENT_REQUEST_START_CODE..HTTP_CLIENT_REQUEST_END_CODE)

        private const val HTTP_SERVER_RESPONSE_START_CODE = 500
        private const val HTTP_SERVER_RESPONSE_END_CODE = 599
        private const val HTTP_CLIENT_REQUEST_START_CODE = 400
        private const val HTTP_CLIENT_REQUEST_END_CODE = 499
    }
}
