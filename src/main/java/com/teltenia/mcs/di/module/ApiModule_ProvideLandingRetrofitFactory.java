/*
 * Produces the Retrofit used for landing endpoints. get() takes a Retrofit.Builder from
 * builderProvider and lets ApiModule.provideLandingRetrofit build it, with the static helper
 * rejecting a null result.
 */
package com.teltenia.mcs.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvideLandingRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public ApiModule_ProvideLandingRetrofitFactory(ApiModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    // The builder is fetched on each call, and the module method runs every time, since this
    // factory caches nothing.
    return provideLandingRetrofit(module, builderProvider.get());
  }

  public static ApiModule_ProvideLandingRetrofitFactory create(ApiModule module, Provider<Retrofit.Builder> builderProvider) {
    return new ApiModule_ProvideLandingRetrofitFactory(module, builderProvider);
  }

  public static Retrofit provideLandingRetrofit(ApiModule instance, Retrofit.Builder builder) {
    // This throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLandingRetrofit(builder));
  }
}
