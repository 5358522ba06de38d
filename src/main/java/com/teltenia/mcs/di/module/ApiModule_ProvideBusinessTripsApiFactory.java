/*
 * Supplies BusinessTripsApi by fetching a Retrofit from its provider and passing it to
 * ApiModule.provideBusinessTripsApi, with the result null-checked before Dagger hands it on.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.network.api.BusinessTripsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvideBusinessTripsApiFactory implements Factory<BusinessTripsApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideBusinessTripsApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BusinessTripsApi get() {
    // Nothing is stored between calls, so two get calls mean two module invocations and whatever
    // objects the module returns for each.
    return provideBusinessTripsApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideBusinessTripsApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideBusinessTripsApiFactory(module, retrofitProvider);
  }

  public static BusinessTripsApi provideBusinessTripsApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideBusinessTripsApi(retrofit));
  }
}
