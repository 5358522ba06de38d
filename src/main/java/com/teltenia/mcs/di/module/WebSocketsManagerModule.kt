/*
 * Provides the two web socket managers as singletons. The general manager combines the
 * WebSocketsInterface with the Database, while the AI manager is given only a factory that opens
 * AI sockets per id on demand.
 */
package com.teltenia.mcs.di.module

import com.teltenia.mcs.domain_layer.database.Database
import com.teltenia.mcs.domain_layer.manager.web_socket_ai_manager.WebSocketAiManager
import com.teltenia.mcs.domain_layer.manager.web_socket_ai_manager.WebSocketAiManagerImpl
import com.teltenia.mcs.domain_layer.manager.web_sockets_manager.WebSocketsManager
import com.teltenia.mcs.domain_layer.manager.web_sockets_manager.WebSocketsManagerImpl
import com.teltenia.mcs.domain_layer.network.api.WebSocketsInterface

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(includes = [DatabaseModule::class, WebSocketsModule::class])
class WebSocketsManagerModule {

    /**
     * This provides WebSocketsManager. Dagger matches on return type.
     */
    @Provides
    @Singleton
    fun provideWebSocketsManager(
        webSocketsInterface: WebSocketsInterface,
        database: Database
    ): WebSocketsManager = WebSocketsManagerImpl(webSocketsInterface, database)

    @Provides
    @Singleton
    fun provideWebSocketAiManager(
        webSocketAiServiceFactory: WebSocketAiServiceFactory
    ): WebSocketAiManager = WebSocketAiManagerImpl(webSocketAiServiceFactory)
}
