/*
 * Builds the Retrofit instance used for the check-update API. get() takes a Retrofit.Builder from
 * builderProvider and gives it to ApiModule.provideCheckUpdateRetrofit through the static helper,
 * which refuses a null result.
 */
package com.teltenia.mcs.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvideCheckUpdateRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public ApiModule_ProvideCheckUpdateRetrofitFactory(ApiModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    // A builder is requested on every call, and the module method runs each time because this
    // factory keeps no result.
    return provideCheckUpdateRetrofit(module, builderProvider.get());
  }

  public static ApiModule_ProvideCheckUpdateRetrofitFactory create(ApiModule module, Provider<Retrofit.Builder> builderProvider) {
    return new ApiModule_ProvideCheckUpdateRetrofitFactory(module, builderProvider);
  }

  public static Retrofit provideCheckUpdateRetrofit(ApiModule instance, Retrofit.Builder builder) {
    // A null Retrofit from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckUpdateRetrofit(builder));
  }
}
