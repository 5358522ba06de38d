/*
 * Supplies a ReleaseNotesApi. get() pulls a Retrofit from retrofitProvider and passes it to
 * ApiModule.provideReleaseNotesApi via the static helper, which null-checks the result. The static
 * form also serves callers that already hold a module and a Retrofit.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.network.api.ReleaseNotesApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvideReleaseNotesApiFactory implements Factory<ReleaseNotesApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideReleaseNotesApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReleaseNotesApi get() {
    // Each call does a new lookup and a new module call, since nothing is cached.
    return provideReleaseNotesApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideReleaseNotesApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideReleaseNotesApiFactory(module, retrofitProvider);
  }

  public static ReleaseNotesApi provideReleaseNotesApi(ApiModule instance, Retrofit retrofit) {
    // A null from the module fails with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideReleaseNotesApi(retrofit));
  }
}
