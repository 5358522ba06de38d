/*
 * Supplies BlitzApi by passing the Retrofit from its provider to ApiModule.provideBlitzApi. It has
 * the same shape as the other api factories here, differing only in the api type and the module
 * method it calls.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.network.api.BlitzApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvideBlitzApiFactory implements Factory<BlitzApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideBlitzApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BlitzApi get() {
    // Each call asks for a Retrofit and builds a new api through the module.
    return provideBlitzApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideBlitzApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideBlitzApiFactory(module, retrofitProvider);
  }

  public static BlitzApi provideBlitzApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideBlitzApi(retrofit));
  }
}
