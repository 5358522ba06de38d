/*
 * Supplies an EventApi. get() obtains a Retrofit from retrofitProvider and lets
 * ApiModule.provideEventApi create the API, with the static helper guarding against a null return.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.network.api.EventApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvideEventApiFactory implements Factory<EventApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideEventApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EventApi get() {
    // No result is kept, so each call goes back to the provider and the module.
    return provideEventApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideEventApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideEventApiFactory(module, retrofitProvider);
  }

  public static EventApi provideEventApi(ApiModule instance, Retrofit retrofit) {
    // The module's return value must be non-null, or NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(instance.provideEventApi(retrofit));
  }
}
