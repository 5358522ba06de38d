/*
 * Supplies an OkHttpClient by passing an OkHttpClient.Builder and the Database to
 * HttpClientModule.provideCheckUpdateHttpClient. Several factories in this package return an
 * OkHttpClient, and this one differs from them only in which module method it calls. Both inputs
 * are taken from providers on every get() call.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.database.Database;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class HttpClientModule_ProvideCheckUpdateHttpClientFactory implements Factory<OkHttpClient> {
  private final HttpClientModule module;

  /**
   * The module method receives whatever builder instance this provider returns. Whether that
   * instance is shared with other client factories depends on how the provider was set up.
   */
  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<Database> databaseProvider;

  public HttpClientModule_ProvideCheckUpdateHttpClientFactory(HttpClientModule module, Provider<OkHttpClient.Builder> builderProvider, Provider<Database> databaseProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OkHttpClient get() {
    // The builder is resolved before the database, in argument order.
    return provideCheckUpdateHttpClient(module, builderProvider.get(), databaseProvider.get());
  }

  public static HttpClientModule_ProvideCheckUpdateHttpClientFactory create(HttpClientModule module, Provider<OkHttpClient.Builder> builderProvider, Provider<Database> databaseProvider) {
    return new HttpClientModule_ProvideCheckUpdateHttpClientFactory(module, builderProvider, databaseProvider);
  }

  public static OkHttpClient provideCheckUpdateHttpClient(HttpClientModule instance, OkHttpClient.Builder builder, Database database) {
    // A null client from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckUpdateHttpClient(builder, database));
  }
}
