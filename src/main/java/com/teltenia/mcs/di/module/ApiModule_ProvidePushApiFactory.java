/*
 * Supplies a PushApi. get() obtains a Retrofit from retrofitProvider and forwards it to
 * ApiModule.providePushApi through the static helper, which rejects a null return.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.network.api.PushApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvidePushApiFactory implements Factory<PushApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidePushApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PushApi get() {
    // No instance is kept, so every call goes back to the provider and the module.
    return providePushApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidePushApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidePushApiFactory(module, retrofitProvider);
  }

  public static PushApi providePushApi(ApiModule instance, Retrofit retrofit) {
    // This fails with NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.providePushApi(retrofit));
  }
}
