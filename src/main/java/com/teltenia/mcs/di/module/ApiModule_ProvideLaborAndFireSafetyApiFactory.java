/*
 * Supplies a LaborAndFireSafetyApi. get() fetches a Retrofit from retrofitProvider and passes it
 * with the stored module to the static provideLaborAndFireSafetyApi, which calls ApiModule and
 * throws on a null return.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.network.api.LaborAndFireSafetyApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvideLaborAndFireSafetyApiFactory implements Factory<LaborAndFireSafetyApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Both references are kept as given, and no dependency is resolved at construction.
   */
  public ApiModule_ProvideLaborAndFireSafetyApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LaborAndFireSafetyApi get() {
    // There is no caching, so every call repeats the provider lookup and the module call.
    return provideLaborAndFireSafetyApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideLaborAndFireSafetyApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideLaborAndFireSafetyApiFactory(module, retrofitProvider);
  }

  public static LaborAndFireSafetyApi provideLaborAndFireSafetyApi(ApiModule instance, Retrofit retrofit) {
    // A null result from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLaborAndFireSafetyApi(retrofit));
  }
}
