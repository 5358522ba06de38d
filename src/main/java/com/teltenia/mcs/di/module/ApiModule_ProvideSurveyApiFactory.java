/*
 * Supplies a SurveyApi. get() resolves a Retrofit from retrofitProvider and passes it to
 * ApiModule.provideSurveyApi through the static helper, which checks the result for null.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.network.api.SurveyApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvideSurveyApiFactory implements Factory<SurveyApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSurveyApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SurveyApi get() {
    // Each call re-resolves the Retrofit and reruns the module, because nothing is cached.
    return provideSurveyApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideSurveyApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideSurveyApiFactory(module, retrofitProvider);
  }

  public static SurveyApi provideSurveyApi(ApiModule instance, Retrofit retrofit) {
    // This fails with NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideSurveyApi(retrofit));
  }
}
