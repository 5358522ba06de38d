/*
 * Supplies a ServicesApi. get() resolves a Retrofit through retrofitProvider and passes it to
 * ApiModule.provideServicesApi through the static helper, which throws if the module returns null.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.network.api.ServicesApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvideServicesApiFactory implements Factory<ServicesApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Only the references are stored, and no lookup happens until get().
   */
  public ApiModule_ProvideServicesApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ServicesApi get() {
    // Each call repeats the provider lookup and the module invocation, with no cached result.
    return provideServicesApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideServicesApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideServicesApiFactory(module, retrofitProvider);
  }

  public static ServicesApi provideServicesApi(ApiModule instance, Retrofit retrofit) {
    // A null result from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideServicesApi(retrofit));
  }
}
