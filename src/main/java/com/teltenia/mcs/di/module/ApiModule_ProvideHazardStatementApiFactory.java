/*
 * Supplies a HazardStatementApi. get() resolves a Retrofit from retrofitProvider and calls
 * ApiModule.provideHazardStatementApi with it through the static helper. That helper can also be
 * called without a factory when the caller already holds a module and a Retrofit.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.network.api.HazardStatementApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvideHazardStatementApiFactory implements Factory<HazardStatementApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideHazardStatementApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HazardStatementApi get() {
    // Each call re-resolves the Retrofit and reinvokes the module, because no result is stored.
    return provideHazardStatementApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideHazardStatementApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideHazardStatementApiFactory(module, retrofitProvider);
  }

  public static HazardStatementApi provideHazardStatementApi(ApiModule instance, Retrofit retrofit) {
    // This throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideHazardStatementApi(retrofit));
  }
}
