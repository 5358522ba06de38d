/*
 * Supplies a FeedbackApi. get() asks retrofitProvider for a Retrofit and routes it, with the
 * stored module, into ApiModule.provideFeedbackApi through the static helper that enforces a
 * non-null result.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.network.api.FeedbackApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvideFeedbackApiFactory implements Factory<FeedbackApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Construction performs no lookups and only keeps the two references for later get() calls.
   */
  public ApiModule_ProvideFeedbackApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeedbackApi get() {
    // There is no caching, so each call repeats the lookup and the module call.
    return provideFeedbackApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideFeedbackApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideFeedbackApiFactory(module, retrofitProvider);
  }

  public static FeedbackApi provideFeedbackApi(ApiModule instance, Retrofit retrofit) {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackApi(retrofit));
  }
}
