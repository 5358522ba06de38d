/*
 * Supplies a HardwareMalfunctionApi. get() obtains a Retrofit from retrofitProvider and passes it
 * to ApiModule.provideHardwareMalfunctionApi through the static helper. The Retrofit that the
 * provider resolves to decides which server configuration the API uses.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.network.api.HardwareMalfunctionApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvideHardwareMalfunctionApiFactory implements Factory<HardwareMalfunctionApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideHardwareMalfunctionApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HardwareMalfunctionApi get() {
    // Nothing is memoized, so every call repeats the provider lookup and the module invocation.
    return provideHardwareMalfunctionApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideHardwareMalfunctionApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideHardwareMalfunctionApiFactory(module, retrofitProvider);
  }

  public static HardwareMalfunctionApi provideHardwareMalfunctionApi(ApiModule instance, Retrofit retrofit) {
    // The module must not return null, or NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(instance.provideHardwareMalfunctionApi(retrofit));
  }
}
