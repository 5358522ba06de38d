/*
 * Supplies CertificatesApi for injection: get requests a Retrofit and passes it, with the held
 * module, to the static provideCertificatesApi, which calls ApiModule.provideCertificatesApi and
 * throws a NullPointerException if the result is null.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.network.api.CertificatesApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvideCertificatesApiFactory implements Factory<CertificatesApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideCertificatesApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CertificatesApi get() {
    return provideCertificatesApi(module, retrofitProvider.get());
  }

  /**
   * create simply wraps the constructor and requests nothing from either argument.
   */
  public static ApiModule_ProvideCertificatesApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideCertificatesApiFactory(module, retrofitProvider);
  }

  public static CertificatesApi provideCertificatesApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideCertificatesApi(retrofit));
  }
}
