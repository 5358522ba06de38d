/*
 * Turns the Retrofit from its provider into an AiApi by calling ApiModule.provideAiApi, and fails
 * with a NullPointerException if that module method returns null.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.network.api.AiApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvideAiApiFactory implements Factory<AiApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideAiApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AiApi get() {
    return provideAiApi(module, retrofitProvider.get());
  }

  /**
   * create only stores the two references; no Retrofit is requested until get runs, so the factory
   * can be wired before any Retrofit is built.
   */
  public static ApiModule_ProvideAiApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAiApiFactory(module, retrofitProvider);
  }

  public static AiApi provideAiApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideAiApi(retrofit));
  }
}
