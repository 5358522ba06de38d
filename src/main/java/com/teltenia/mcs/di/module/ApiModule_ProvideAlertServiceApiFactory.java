/*
 * Produces an AlertServiceApi from a Retrofit supplied by its provider, leaving the construction
 * itself to ApiModule.provideAlertServiceApi. Which Retrofit is used, and so which base address
 * and converters the api gets, depends on the binding behind retrofitProvider.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.network.api.AlertServiceApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvideAlertServiceApiFactory implements Factory<AlertServiceApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideAlertServiceApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AlertServiceApi get() {
    // A new retrofitProvider.get happens on each call; nothing here reuses the api returned by an
    // earlier call.
    return provideAlertServiceApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideAlertServiceApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAlertServiceApiFactory(module, retrofitProvider);
  }

  public static AlertServiceApi provideAlertServiceApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlertServiceApi(retrofit));
  }
}
