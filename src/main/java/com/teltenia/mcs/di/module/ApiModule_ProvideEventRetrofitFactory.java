/*
 * Produces the Retrofit used for event endpoints. get() takes a Retrofit.Builder from
 * builderProvider and lets ApiModule.provideEventRetrofit turn it into a Retrofit, and a null
 * result is rejected.
 */
package com.teltenia.mcs.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvideEventRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public ApiModule_ProvideEventRetrofitFactory(ApiModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    // The builder is fetched per call, and the module method runs again every time.
    return provideEventRetrofit(module, builderProvider.get());
  }

  public static ApiModule_ProvideEventRetrofitFactory create(ApiModule module, Provider<Retrofit.Builder> builderProvider) {
    return new ApiModule_ProvideEventRetrofitFactory(module, builderProvider);
  }

  public static Retrofit provideEventRetrofit(ApiModule instance, Retrofit.Builder builder) {
    // A null from the module raises NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideEventRetrofit(builder));
  }
}
