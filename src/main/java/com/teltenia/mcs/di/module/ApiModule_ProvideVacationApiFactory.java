/*
 * Produces a VacationApi on demand. get() obtains a Retrofit from the injected provider and passes
 * it, with the stored ApiModule, to the static provideVacationApi, which calls the module and
 * rejects a null result. Callers that already hold both objects can use the static method
 * directly.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.network.api.VacationApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvideVacationApiFactory implements Factory<VacationApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideVacationApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VacationApi get() {
    return provideVacationApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideVacationApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideVacationApiFactory(module, retrofitProvider);
  }

  public static VacationApi provideVacationApi(ApiModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // VacationApi never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideVacationApi(retrofit));
  }
}
