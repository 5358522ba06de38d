/*
 * Supplies a QrInspectionApi. get() fetches a Retrofit from retrofitProvider and passes it to
 * ApiModule.provideQrInspectionApi through the static helper. The Retrofit that the provider
 * resolves to decides where the API's requests go.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.network.api.QrInspectionApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvideQrInspectionApiFactory implements Factory<QrInspectionApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideQrInspectionApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public QrInspectionApi get() {
    // Each call repeats the provider lookup and the module call, because nothing is stored.
    return provideQrInspectionApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideQrInspectionApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideQrInspectionApiFactory(module, retrofitProvider);
  }

  public static QrInspectionApi provideQrInspectionApi(ApiModule instance, Retrofit retrofit) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideQrInspectionApi(retrofit));
  }
}
