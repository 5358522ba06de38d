/*
 * Supplies an HrConsultationsApi. get() obtains a Retrofit from retrofitProvider and passes it to
 * ApiModule.provideHrConsultationApi through the static helper, which guards the result against
 * null.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.network.api.HrConsultationsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvideHrConsultationApiFactory implements Factory<HrConsultationsApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * The constructor only stores references, and the provider is not consulted until get() runs.
   */
  public ApiModule_ProvideHrConsultationApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HrConsultationsApi get() {
    // Each call does a new lookup and a new module call, since nothing is cached.
    return provideHrConsultationApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideHrConsultationApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideHrConsultationApiFactory(module, retrofitProvider);
  }

  public static HrConsultationsApi provideHrConsultationApi(ApiModule instance, Retrofit retrofit) {
    // A null from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHrConsultationApi(retrofit));
  }
}
