/*
 * Provides WebSocketsIOManager with no dependencies. The method has no scope annotation, so each
 * injection gets a fresh WebSocketIOManagerImpl instead of a shared one.
 */
package com.teltenia.mcs.di.module

import com.teltenia.mcs.domain_layer.manager.web_sockets_io_manager.WebSocketIOManagerImpl
import com.teltenia.mcs.domain_layer.manager.web_sockets_io_manager.WebSocketsIOManager

import dagger.Module
import dagger.Provides

@Module
class WebSocketIOModule {

    @Provides
    fun provideWebSocketIOManager(): WebSocketsIOManager = WebSocketIOManagerImpl()
}
