/*
 * Supplies a QrWorkApi. get() resolves a Retrofit from retrofitProvider and hands it to
 * ApiModule.provideQrWorkApi through the static helper, which insists on a non-null result.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.network.api.QrWorkApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvideQrWorkApiFactory implements Factory<QrWorkApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideQrWorkApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public QrWorkApi get() {
    // This factory caches nothing, so each call repeats the lookup and the module call.
    return provideQrWorkApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideQrWorkApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideQrWorkApiFactory(module, retrofitProvider);
  }

  public static QrWorkApi provideQrWorkApi(ApiModule instance, Retrofit retrofit) {
    // A null result from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideQrWorkApi(retrofit));
  }
}
