/*
 * Builds VaccinationApi values by combining the held ApiModule with a Retrofit fetched from its
 * provider at call time. Construction only stores both references and does no work until get().
 * Every get() repeats the provider lookup and the module call rather than reusing an earlier
 * result.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.network.api.VaccinationApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvideVaccinationApiFactory implements Factory<VaccinationApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideVaccinationApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VaccinationApi get() {
    return provideVaccinationApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideVaccinationApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    // Equivalent to the constructor, offered as a static entry point that takes the same two
    // arguments.
    return new ApiModule_ProvideVaccinationApiFactory(module, retrofitProvider);
  }

  public static VaccinationApi provideVaccinationApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideVaccinationApi(retrofit));
  }
}
