/*
 * Supplies BankIdeaApi by fetching a Retrofit from its provider and passing it to
 * ApiModule.provideBankIdeaApi, with get, create and the static provide method forming the usual
 * Dagger factory trio.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.network.api.BankIdeaApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvideBankIdeaApiFactory implements Factory<BankIdeaApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideBankIdeaApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BankIdeaApi get() {
    return provideBankIdeaApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideBankIdeaApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideBankIdeaApiFactory(module, retrofitProvider);
  }

  /**
   * Callable without a factory instance; the module result is null-checked, so a module returning
   * null fails here with a NullPointerException rather than later where the api is used.
   */
  public static BankIdeaApi provideBankIdeaApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideBankIdeaApi(retrofit));
  }
}
