/*
 * Supplies a MainApi. get() resolves a Retrofit through retrofitProvider and passes it to
 * ApiModule.provideMainApi via the static helper, which refuses a null result.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.network.api.MainApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvideMainApiFactory implements Factory<MainApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideMainApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MainApi get() {
    // Each call re-resolves the Retrofit and reruns the module, because nothing is cached here.
    return provideMainApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideMainApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideMainApiFactory(module, retrofitProvider);
  }

  public static MainApi provideMainApi(ApiModule instance, Retrofit retrofit) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMainApi(retrofit));
  }
}
