/*
 * Supplies an EnvironmentControlApi. get() asks retrofitProvider for a Retrofit and forwards it
 * with the held ApiModule to the static provideEnvironmentControlApi, which null-checks the
 * module's answer.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.network.api.EnvironmentControlApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvideEnvironmentControlApiFactory implements Factory<EnvironmentControlApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Only references are stored, and neither the provider nor the module is touched until get().
   */
  public ApiModule_ProvideEnvironmentControlApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EnvironmentControlApi get() {
    // Each call repeats the provider lookup and the module call, since nothing is cached here.
    return provideEnvironmentControlApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideEnvironmentControlApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideEnvironmentControlApiFactory(module, retrofitProvider);
  }

  public static EnvironmentControlApi provideEnvironmentControlApi(ApiModule instance, Retrofit retrofit) {
    // This throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEnvironmentControlApi(retrofit));
  }
}
