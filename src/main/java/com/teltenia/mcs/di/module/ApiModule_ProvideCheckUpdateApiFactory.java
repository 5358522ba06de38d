/*
 * Supplies an UpdatesApi to the Dagger graph. get() fetches a Retrofit from retrofitProvider and
 * hands it, with the stored ApiModule, to the static provideCheckUpdateApi, which calls the module
 * and rejects a null result.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.network.api.UpdatesApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvideCheckUpdateApiFactory implements Factory<UpdatesApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideCheckUpdateApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UpdatesApi get() {
    // Nothing is cached here, so each call asks the provider again and reruns the module method.
    return provideCheckUpdateApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideCheckUpdateApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideCheckUpdateApiFactory(module, retrofitProvider);
  }

  public static UpdatesApi provideCheckUpdateApi(ApiModule instance, Retrofit retrofit) {
    // If the module returns null, this throws NullPointerException instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckUpdateApi(retrofit));
  }
}
