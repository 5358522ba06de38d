/*
 * Supplies the app's WebSocket objects through Dagger. Both are built from the OkHttpClient tagged
 * DefaultHttpClient and an injected Scarlet.Builder.
 */
package com.teltenia.mcs.di.module

import com.teltenia.mcs.di.qualifier.DefaultHttpClient
import com.teltenia.mcs.domain_layer.network.api.WebSocketsInterface
import com.tinder.scarlet.Scarlet
import com.tinder.scarlet.websocket.okhttp.newWebSocketFactory

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient

@Module(
    includes = [
        HttpClientModule::class,
        ScarletModule::class
    ]
)
class WebSocketsModule {

    @Singleton
    @Provides
    fun provideWebSocketsInterface(
        @DefaultHttpClient okHttpClient: OkHttpClient,
        builder: Scarlet.Builder
    ): WebSocketsInterface {
        // Plugs an OkHttp WebSocket factory for one fixed secure address into the builder, then
        // builds Scarlet; create() infers WebSocketsInterface from the return type, and Singleton
        // keeps one instance per component.
        return builder
            .webSocketFactory(
                okHttpClient.newWebSocketFactory(
                    "wss://app.example/ws"
                )
            ).build().create()
    }

    /**
     * Unscoped, so every injection gets a fresh factory wrapping the same kinds of client and
     * builder.
     */
    @Provides
    fun provideWebSocketAiServiceFactory(
        @DefaultHttpClient okHttpClient: OkHttpClient,
        builder: Scarlet.Builder
    ): WebSocketAiServiceFactory = WebSocketAiServiceFactory(
        okHttpClient,
        builder
    )
}
