/*
 * Produces the Retrofit used for staff endpoints. get() fetches a Retrofit.Builder from
 * builderProvider and lets ApiModule.provideStaffRetrofit build it, with the static helper
 * refusing a null Retrofit.
 */
package com.teltenia.mcs.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvideStaffRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public ApiModule_ProvideStaffRetrofitFactory(ApiModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    // A builder is looked up and the module method runs on every call.
    return provideStaffRetrofit(module, builderProvider.get());
  }

  public static ApiModule_ProvideStaffRetrofitFactory create(ApiModule module, Provider<Retrofit.Builder> builderProvider) {
    return new ApiModule_ProvideStaffRetrofitFactory(module, builderProvider);
  }

  public static Retrofit provideStaffRetrofit(ApiModule instance, Retrofit.Builder builder) {
    // A null return from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStaffRetrofit(builder));
  }
}
