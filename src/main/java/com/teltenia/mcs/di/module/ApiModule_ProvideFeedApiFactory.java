/*
 * Supplies a FeedApi. get() resolves a Retrofit through retrofitProvider and passes it to
 * ApiModule.provideFeedApi via the static helper, which checks the result for null.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.network.api.FeedApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvideFeedApiFactory implements Factory<FeedApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideFeedApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeedApi get() {
    // Each call re-resolves the Retrofit and reruns the module, because this factory caches
    // nothing.
    return provideFeedApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideFeedApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideFeedApiFactory(module, retrofitProvider);
  }

  public static FeedApi provideFeedApi(ApiModule instance, Retrofit retrofit) {
    // This throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedApi(retrofit));
  }
}
