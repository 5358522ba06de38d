/*
 * Builds a Retrofit from a Retrofit.Builder via ApiModule.provideBlitzRetrofit, beside
 * provideBaseRetrofit, which takes and returns the same types. Because both yield a plain
 * Retrofit, Dagger can only keep the two bindings apart by a key beyond the bare type.
 */
package com.teltenia.mcs.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvideBlitzRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public ApiModule_ProvideBlitzRetrofitFactory(ApiModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    return provideBlitzRetrofit(module, builderProvider.get());
  }

  public static ApiModule_ProvideBlitzRetrofitFactory create(ApiModule module, Provider<Retrofit.Builder> builderProvider) {
    return new ApiModule_ProvideBlitzRetrofitFactory(module, builderProvider);
  }

  public static Retrofit provideBlitzRetrofit(ApiModule instance, Retrofit.Builder builder) {
    // A null from the module method stops here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBlitzRetrofit(builder));
  }
}
