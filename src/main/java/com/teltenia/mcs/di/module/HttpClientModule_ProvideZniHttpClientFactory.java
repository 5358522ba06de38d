/*
 * Supplies an OkHttpClient from HttpClientModule.provideZniHttpClient, which takes an
 * OkHttpClient.Builder and the Database. get() resolves both providers on every call, and the
 * static helper calls the module and rejects a null result.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.database.Database;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class HttpClientModule_ProvideZniHttpClientFactory implements Factory<OkHttpClient> {
  private final HttpClientModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<Database> databaseProvider;

  /**
   * Holds the providers unresolved, so creating the factory has no cost beyond storing references.
   */
  public HttpClientModule_ProvideZniHttpClientFactory(HttpClientModule module, Provider<OkHttpClient.Builder> builderProvider, Provider<Database> databaseProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OkHttpClient get() {
    // Order of resolution is builder, then database. If the builder provider throws, the database
    // is never requested.
    return provideZniHttpClient(module, builderProvider.get(), databaseProvider.get());
  }

  public static HttpClientModule_ProvideZniHttpClientFactory create(HttpClientModule module, Provider<OkHttpClient.Builder> builderProvider, Provider<Database> databaseProvider) {
    return new HttpClientModule_ProvideZniHttpClientFactory(module, builderProvider, databaseProvider);
  }

  public static OkHttpClient provideZniHttpClient(HttpClientModule instance, OkHttpClient.Builder builder, Database database) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideZniHttpClient(builder, database));
  }
}
