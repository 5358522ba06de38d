/*
 * Supplies a StaffApi. get() obtains a Retrofit from retrofitProvider and hands it to
 * ApiModule.provideStaffApi via the static helper, which rejects a null result.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.network.api.StaffApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiModule_ProvideStaffApiFactory implements Factory<StaffApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideStaffApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StaffApi get() {
    // This factory keeps nothing between calls, so the provider and the module are asked again
    // each time.
    return provideStaffApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideStaffApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideStaffApiFactory(module, retrofitProvider);
  }

  public static StaffApi provideStaffApi(ApiModule instance, Retrofit retrofit) {
    // This throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideStaffApi(retrofit));
  }
}
