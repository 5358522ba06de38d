/*
 * Supplies an OkHttpClient by calling HttpClientModule.provideStaffHttpClient with a builder and
 * the Database. Both are pulled from providers each time get() runs, and the result goes through a
 * null check before it is returned.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.database.Database;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class HttpClientModule_ProvideStaffHttpClientFactory implements Factory<OkHttpClient> {
  private final HttpClientModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<Database> databaseProvider;

  /**
   * Construction resolves nothing and only keeps the module and the two providers.
   */
  public HttpClientModule_ProvideStaffHttpClientFactory(HttpClientModule module, Provider<OkHttpClient.Builder> builderProvider, Provider<Database> databaseProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OkHttpClient get() {
    // The builder is obtained before the database because Java evaluates arguments left to right.
    return provideStaffHttpClient(module, builderProvider.get(), databaseProvider.get());
  }

  public static HttpClientModule_ProvideStaffHttpClientFactory create(HttpClientModule module, Provider<OkHttpClient.Builder> builderProvider, Provider<Database> databaseProvider) {
    return new HttpClientModule_ProvideStaffHttpClientFactory(module, builderProvider, databaseProvider);
  }

  public static OkHttpClient provideStaffHttpClient(HttpClientModule instance, OkHttpClient.Builder builder, Database database) {
    // Rejects a null client with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStaffHttpClient(builder, database));
  }
}
