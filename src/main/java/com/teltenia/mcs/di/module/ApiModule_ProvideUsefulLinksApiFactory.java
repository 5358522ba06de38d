/*
 * Supplies a UsefulLinksApi. get() pulls a Retrofit from retrofitProvider and forwards it with the
 * stored module to the static provideUsefulLinksApi, which calls ApiModule and rejects a null
 * return.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.network.api.UsefulLinksApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvideUsefulLinksApiFactory implements Factory<UsefulLinksApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * The constructor performs no lookups and only keeps both references for later get() calls.
   */
  public ApiModule_ProvideUsefulLinksApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UsefulLinksApi get() {
    // There is no caching, so every call repeats the provider lookup and the module call.
    return provideUsefulLinksApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideUsefulLinksApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideUsefulLinksApiFactory(module, retrofitProvider);
  }

  public static UsefulLinksApi provideUsefulLinksApi(ApiModule instance, Retrofit retrofit) {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUsefulLinksApi(retrofit));
  }
}
