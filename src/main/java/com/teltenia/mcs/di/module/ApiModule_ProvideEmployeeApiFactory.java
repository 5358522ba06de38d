/*
 * Supplies an EmployeeApi. The constructor and create() only store the module and the provider,
 * and work is deferred until get(), which obtains a Retrofit and calls
 * ApiModule.provideEmployeeApi through the static helper.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.network.api.EmployeeApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvideEmployeeApiFactory implements Factory<EmployeeApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideEmployeeApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EmployeeApi get() {
    // The Retrofit is resolved lazily at this point, not at construction.
    return provideEmployeeApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideEmployeeApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideEmployeeApiFactory(module, retrofitProvider);
  }

  public static EmployeeApi provideEmployeeApi(ApiModule instance, Retrofit retrofit) {
    // This throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideEmployeeApi(retrofit));
  }
}
