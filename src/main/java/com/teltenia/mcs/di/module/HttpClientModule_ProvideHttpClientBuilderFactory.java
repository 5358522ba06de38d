/*
 * Supplies the OkHttpClient.Builder by passing an Android Context, a TrustManager array and the
 * Database to HttpClientModule.provideHttpClientBuilder. The builder type it returns is the input
 * that the client factories in this package ask for. All three inputs are taken from their
 * providers on each get() call, and the result is checked for null.
 */
package com.teltenia.mcs.di.module;

import android.content.Context;
import com.teltenia.mcs.domain_layer.database.Database;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import javax.net.ssl.TrustManager;
import okhttp3.OkHttpClient;

public final class HttpClientModule_ProvideHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final HttpClientModule module;

  private final Provider<Context> contextProvider;

  /**
   * The array is fetched from this provider on each get() call and passed through without being
   * inspected.
   */
  private final Provider<TrustManager[]> trustAllCertsProvider;

  private final Provider<Database> databaseProvider;

  public HttpClientModule_ProvideHttpClientBuilderFactory(HttpClientModule module, Provider<Context> contextProvider, Provider<TrustManager[]> trustAllCertsProvider, Provider<Database> databaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.trustAllCertsProvider = trustAllCertsProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Resolution follows argument order: context first, then the trust managers, then the
    // database. If an earlier provider throws, the later ones are not called.
    return provideHttpClientBuilder(module, contextProvider.get(), trustAllCertsProvider.get(), databaseProvider.get());
  }

  public static HttpClientModule_ProvideHttpClientBuilderFactory create(HttpClientModule module, Provider<Context> contextProvider, Provider<TrustManager[]> trustAllCertsProvider, Provider<Database> databaseProvider) {
    return new HttpClientModule_ProvideHttpClientBuilderFactory(module, contextProvider, trustAllCertsProvider, databaseProvider);
  }

  public static OkHttpClient.Builder provideHttpClientBuilder(HttpClientModule instance, Context context, TrustManager[] trustAllCerts, Database database) {
    // A null builder from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClientBuilder(context, trustAllCerts, database));
  }
}
