/*
 * Produces the Retrofit for QR work endpoints. get() obtains a Retrofit.Builder from
 * builderProvider and has ApiModule.provideQrWorkRetrofit build from it, with the static helper
 * rejecting a null result.
 */
package com.teltenia.mcs.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvideQrWorkRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public ApiModule_ProvideQrWorkRetrofitFactory(ApiModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    // The builder is requested on every call, and the module method runs each time.
    return provideQrWorkRetrofit(module, builderProvider.get());
  }

  public static ApiModule_ProvideQrWorkRetrofitFactory create(ApiModule module, Provider<Retrofit.Builder> builderProvider) {
    return new ApiModule_ProvideQrWorkRetrofitFactory(module, builderProvider);
  }

  public static Retrofit provideQrWorkRetrofit(ApiModule instance, Retrofit.Builder builder) {
    // This throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideQrWorkRetrofit(builder));
  }
}
