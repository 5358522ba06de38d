/*
 * Supplies a FoodApi. get() pulls a Retrofit from retrofitProvider and hands it to
 * ApiModule.provideFoodApi through the static method, which turns a null result into an exception.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.network.api.FoodApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvideFoodApiFactory implements Factory<FoodApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideFoodApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FoodApi get() {
    // Every call performs a new provider lookup and module call, with no stored result.
    return provideFoodApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideFoodApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideFoodApiFactory(module, retrofitProvider);
  }

  public static FoodApi provideFoodApi(ApiModule instance, Retrofit retrofit) {
    // This fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFoodApi(retrofit));
  }
}
