/*
 * Supplies WorkplacesBookingApi through Dagger's Factory interface. The constructor records the
 * ApiModule and a Retrofit provider, and get() resolves that provider and delegates to the static
 * provideWorkplacesBookingApi. That static method calls the module's provideWorkplacesBookingApi
 * and checks its result for null.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.network.api.WorkplacesBookingApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvideWorkplacesBookingApiFactory implements Factory<WorkplacesBookingApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideWorkplacesBookingApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WorkplacesBookingApi get() {
    // Because no result is stored, two get() calls yield whatever two separate module calls
    // return.
    return provideWorkplacesBookingApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideWorkplacesBookingApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideWorkplacesBookingApiFactory(module, retrofitProvider);
  }

  public static WorkplacesBookingApi provideWorkplacesBookingApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideWorkplacesBookingApi(retrofit));
  }
}
