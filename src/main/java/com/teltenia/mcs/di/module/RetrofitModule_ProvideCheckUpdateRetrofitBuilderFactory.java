/*
 * Supplies a Retrofit.Builder set up by RetrofitModule.provideCheckUpdateRetrofitBuilder from a
 * Gson and an OkHttpClient. It returns a builder rather than a finished Retrofit, so whoever
 * receives it still has to call build.
 */
package com.teltenia.mcs.di.module;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitModule_ProvideCheckUpdateRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final RetrofitModule module;

  private final Provider<Gson> gsonProvider;

  /**
   * Typed only as OkHttpClient. Which of the several client bindings arrives here is decided by
   * whoever passes this provider in.
   */
  private final Provider<OkHttpClient> httpClientProvider;

  public RetrofitModule_ProvideCheckUpdateRetrofitBuilderFactory(RetrofitModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // Gson is resolved before the HTTP client, in argument order.
    return provideCheckUpdateRetrofitBuilder(module, gsonProvider.get(), httpClientProvider.get());
  }

  public static RetrofitModule_ProvideCheckUpdateRetrofitBuilderFactory create(RetrofitModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> httpClientProvider) {
    return new RetrofitModule_ProvideCheckUpdateRetrofitBuilderFactory(module, gsonProvider, httpClientProvider);
  }

  public static Retrofit.Builder provideCheckUpdateRetrofitBuilder(RetrofitModule instance, Gson gson, OkHttpClient httpClient) {
    // A null builder from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckUpdateRetrofitBuilder(gson, httpClient));
  }
}
