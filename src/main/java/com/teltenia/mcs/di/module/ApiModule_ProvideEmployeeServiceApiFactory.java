/*
 * Supplies an EmployeeServiceApi. get() resolves a Retrofit from retrofitProvider and passes it to
 * ApiModule.provideEmployeeServiceApi via the static method. That method can also be called
 * directly with an explicit module and Retrofit.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.network.api.EmployeeServiceApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvideEmployeeServiceApiFactory implements Factory<EmployeeServiceApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideEmployeeServiceApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EmployeeServiceApi get() {
    // This class keeps no cached value, so repeated calls repeat both the provider lookup and the
    // module call.
    return provideEmployeeServiceApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideEmployeeServiceApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideEmployeeServiceApiFactory(module, retrofitProvider);
  }

  public static EmployeeServiceApi provideEmployeeServiceApi(ApiModule instance, Retrofit retrofit) {
    // A null result from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEmployeeServiceApi(retrofit));
  }
}
