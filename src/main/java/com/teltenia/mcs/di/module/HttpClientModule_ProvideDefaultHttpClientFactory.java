/*
 * Supplies an OkHttpClient from HttpClientModule.provideDefaultHttpClient. Unlike the other client
 * factories in this package, this one takes only a builder and no Database.
 */
package com.teltenia.mcs.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class HttpClientModule_ProvideDefaultHttpClientFactory implements Factory<OkHttpClient> {
  private final HttpClientModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public HttpClientModule_ProvideDefaultHttpClientFactory(HttpClientModule module, Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    // A builder is fetched from its provider on each call and passed straight to the module
    // method.
    return provideDefaultHttpClient(module, builderProvider.get());
  }

  public static HttpClientModule_ProvideDefaultHttpClientFactory create(HttpClientModule module, Provider<OkHttpClient.Builder> builderProvider) {
    return new HttpClientModule_ProvideDefaultHttpClientFactory(module, builderProvider);
  }

  public static OkHttpClient provideDefaultHttpClient(HttpClientModule instance, OkHttpClient.Builder builder) {
    // Throws NullPointerException if the module returns null instead of a client.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultHttpClient(builder));
  }
}
