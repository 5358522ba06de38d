/*
 * Produces the Retrofit for hardware-malfunction endpoints. get() fetches a Retrofit.Builder from
 * builderProvider and lets ApiModule.provideHardwareMalfunctionRetrofit configure and build it,
 * and the static helper rejects a null Retrofit.
 */
package com.teltenia.mcs.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvideHardwareMalfunctionRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public ApiModule_ProvideHardwareMalfunctionRetrofitFactory(ApiModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    // A builder is requested on each call, and the module method runs again every time.
    return provideHardwareMalfunctionRetrofit(module, builderProvider.get());
  }

  public static ApiModule_ProvideHardwareMalfunctionRetrofitFactory create(ApiModule module, Provider<Retrofit.Builder> builderProvider) {
    return new ApiModule_ProvideHardwareMalfunctionRetrofitFactory(module, builderProvider);
  }

  public static Retrofit provideHardwareMalfunctionRetrofit(ApiModule instance, Retrofit.Builder builder) {
    // A null return from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHardwareMalfunctionRetrofit(builder));
  }
}
