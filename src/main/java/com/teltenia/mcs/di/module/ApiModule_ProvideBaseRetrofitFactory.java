/*
 * Builds a Retrofit for Dagger by taking a Retrofit.Builder from its provider, handing it to
 * ApiModule.provideBaseRetrofit, and rejecting a null result with a NullPointerException.
 */
package com.teltenia.mcs.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvideBaseRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public ApiModule_ProvideBaseRetrofitFactory(ApiModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    // The builder is fetched per call; if the provider hands back one shared builder, whatever the
    // module sets on it carries into later calls.
    return provideBaseRetrofit(module, builderProvider.get());
  }

  public static ApiModule_ProvideBaseRetrofitFactory create(ApiModule module, Provider<Retrofit.Builder> builderProvider) {
    return new ApiModule_ProvideBaseRetrofitFactory(module, builderProvider);
  }

  public static Retrofit provideBaseRetrofit(ApiModule instance, Retrofit.Builder builder) {
    return Preconditions.checkNotNullFromProvides(instance.provideBaseRetrofit(builder));
  }
}
