/*
 * Yields a Retrofit rather than an API interface. get() takes a Retrofit.Builder from its provider
 * and lets ApiModule.provideZniRetrofit turn it into the Retrofit instance. The builder is
 * requested again on each get() call.
 */
package com.teltenia.mcs.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvideZniRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public ApiModule_ProvideZniRetrofitFactory(ApiModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    return provideZniRetrofit(module, builderProvider.get());
  }

  public static ApiModule_ProvideZniRetrofitFactory create(ApiModule module, Provider<Retrofit.Builder> builderProvider) {
    return new ApiModule_ProvideZniRetrofitFactory(module, builderProvider);
  }

  public static Retrofit provideZniRetrofit(ApiModule instance, Retrofit.Builder builder) {
    // A null Retrofit from the module fails here with a NullPointerException instead of surfacing
    // later at an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideZniRetrofit(builder));
  }
}
