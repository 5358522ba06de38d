/*
 * Supplies a WebSocketAiServiceFactory made by the module from an OkHttpClient and a
 * Scarlet.Builder, both resolved from providers when get() runs. The result is what the
 * WebSocketAiManager factory in this package takes as its input.
 */
package com.teltenia.mcs.di.module;

import com.tinder.scarlet.Scarlet;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class WebSocketsModule_ProvideWebSocketAiServiceFactoryFactory implements Factory<WebSocketAiServiceFactory> {
  private final WebSocketsModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The builder is obtained again on every get(), so each service factory receives the builder its
   * provider returns at that moment.
   */
  private final Provider<Scarlet.Builder> builderProvider;

  public WebSocketsModule_ProvideWebSocketAiServiceFactoryFactory(WebSocketsModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Scarlet.Builder> builderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public WebSocketAiServiceFactory get() {
    return provideWebSocketAiServiceFactory(module, okHttpClientProvider.get(), builderProvider.get());
  }

  public static WebSocketsModule_ProvideWebSocketAiServiceFactoryFactory create(WebSocketsModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Scarlet.Builder> builderProvider) {
    return new WebSocketsModule_ProvideWebSocketAiServiceFactoryFactory(module, okHttpClientProvider, builderProvider);
  }

  public static WebSocketAiServiceFactory provideWebSocketAiServiceFactory(WebSocketsModule instance, OkHttpClient okHttpClient, Scarlet.Builder builder) {
    // The module method must not return null, and checkNotNullFromProvides throws a
    // NullPointerException if it does.
    return Preconditions.checkNotNullFromProvides(instance.provideWebSocketAiServiceFactory(okHttpClient, builder));
  }
}
