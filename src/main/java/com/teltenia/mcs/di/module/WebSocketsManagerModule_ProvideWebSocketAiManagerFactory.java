/*
 * Produces a WebSocketAiManager by resolving a WebSocketAiServiceFactory through a provider and
 * passing it to the module's provideWebSocketAiManager. The service factory it depends on is
 * itself provided in this package, built from an OkHttpClient and a Scarlet.Builder.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.manager.web_socket_ai_manager.WebSocketAiManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WebSocketsManagerModule_ProvideWebSocketAiManagerFactory implements Factory<WebSocketAiManager> {
  private final WebSocketsManagerModule module;

  private final Provider<WebSocketAiServiceFactory> webSocketAiServiceFactoryProvider;

  public WebSocketsManagerModule_ProvideWebSocketAiManagerFactory(WebSocketsManagerModule module, Provider<WebSocketAiServiceFactory> webSocketAiServiceFactoryProvider) {
    this.module = module;
    this.webSocketAiServiceFactoryProvider = webSocketAiServiceFactoryProvider;
  }

  @Override
  public WebSocketAiManager get() {
    // The service factory is resolved on each call, so every manager produced here gets whatever
    // instance its provider hands out at that moment.
    return provideWebSocketAiManager(module, webSocketAiServiceFactoryProvider.get());
  }

  public static WebSocketsManagerModule_ProvideWebSocketAiManagerFactory create(WebSocketsManagerModule module, Provider<WebSocketAiServiceFactory> webSocketAiServiceFactoryProvider) {
    return new WebSocketsManagerModule_ProvideWebSocketAiManagerFactory(module, webSocketAiServiceFactoryProvider);
  }

  public static WebSocketAiManager provideWebSocketAiManager(WebSocketsManagerModule instance, WebSocketAiServiceFactory webSocketAiServiceFactory) {
    // A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWebSocketAiManager(webSocketAiServiceFactory));
  }
}
