/*
 * Produces the Retrofit for QR inspection endpoints. get() takes a Retrofit.Builder from
 * builderProvider and lets ApiModule.provideQrInspectionRetrofit build it, and the static helper
 * rejects a null Retrofit.
 */
package com.teltenia.mcs.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvideQrInspectionRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public ApiModule_ProvideQrInspectionRetrofitFactory(ApiModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    // A fresh builder lookup and module call happen on every call.
    return provideQrInspectionRetrofit(module, builderProvider.get());
  }

  public static ApiModule_ProvideQrInspectionRetrofitFactory create(ApiModule module, Provider<Retrofit.Builder> builderProvider) {
    return new ApiModule_ProvideQrInspectionRetrofitFactory(module, builderProvider);
  }

  public static Retrofit provideQrInspectionRetrofit(ApiModule instance, Retrofit.Builder builder) {
    // This throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideQrInspectionRetrofit(builder));
  }
}
