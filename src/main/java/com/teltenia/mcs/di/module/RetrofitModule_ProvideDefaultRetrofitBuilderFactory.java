/*
 * Supplies a Retrofit.Builder to Dagger by taking a Gson and an OkHttpClient from their providers
 * on each get() call and passing them to the module's default-builder method. The static provide
 * method holds the actual call, so code that already has both values can skip the providers. The
 * constructor and create only store references.
 */
package com.teltenia.mcs.di.module;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitModule_ProvideDefaultRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final RetrofitModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  public RetrofitModule_ProvideDefaultRetrofitBuilderFactory(RetrofitModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // Gson is fetched before the client because Java evaluates arguments left to right. Nothing is
    // cached here, so each call goes through the module again.
    return provideDefaultRetrofitBuilder(module, gsonProvider.get(), httpClientProvider.get());
  }

  public static RetrofitModule_ProvideDefaultRetrofitBuilderFactory create(RetrofitModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> httpClientProvider) {
    return new RetrofitModule_ProvideDefaultRetrofitBuilderFactory(module, gsonProvider, httpClientProvider);
  }

  public static Retrofit.Builder provideDefaultRetrofitBuilder(RetrofitModule instance, Gson gson, OkHttpClient httpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultRetrofitBuilder(gson, httpClient));
  }
}
