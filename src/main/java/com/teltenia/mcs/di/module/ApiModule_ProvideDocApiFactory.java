/*
 * Supplies a DocApi. get() pulls a Retrofit from retrofitProvider and passes it to
 * ApiModule.provideDocApi through the static helper, so callers can create the API with or without
 * a factory instance.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.network.api.DocApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvideDocApiFactory implements Factory<DocApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideDocApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DocApi get() {
    // Each call fetches a fresh dependency lookup and invokes the module again, with no
    // memoization in this class.
    return provideDocApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideDocApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideDocApiFactory(module, retrofitProvider);
  }

  public static DocApi provideDocApi(ApiModule instance, Retrofit retrofit) {
    // A null from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDocApi(retrofit));
  }
}
