/*
 * Provides ZniStatusesApi by passing a provider-supplied Retrofit to
 * ApiModule.provideZniStatusesApi. The module instance is fixed at construction, while the
 * Retrofit is looked up inside get(). The provider is therefore not touched until a ZniStatusesApi
 * is first requested, and it is touched again on each later request.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.network.api.ZniStatusesApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvideZniStatusesApiFactory implements Factory<ZniStatusesApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideZniStatusesApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ZniStatusesApi get() {
    return provideZniStatusesApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideZniStatusesApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideZniStatusesApiFactory(module, retrofitProvider);
  }

  public static ZniStatusesApi provideZniStatusesApi(ApiModule instance, Retrofit retrofit) {
    // A null result from the module is turned into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideZniStatusesApi(retrofit));
  }
}
