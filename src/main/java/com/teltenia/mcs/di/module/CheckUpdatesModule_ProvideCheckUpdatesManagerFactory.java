/*
 * Turns an UpdatesApi into a CheckUpdatesManager through CheckUpdatesModule. The UpdatesApi
 * provider is queried inside get(), not in the constructor, so building the factory does nothing
 * to that provider. Each get() then does one provider lookup and one module call and returns the
 * module's result after a null check.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.manager.check_update_manager.CheckUpdatesManager;
import com.teltenia.mcs.domain_layer.network.api.UpdatesApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CheckUpdatesModule_ProvideCheckUpdatesManagerFactory implements Factory<CheckUpdatesManager> {
  private final CheckUpdatesModule module;

  private final Provider<UpdatesApi> apiProvider;

  public CheckUpdatesModule_ProvideCheckUpdatesManagerFactory(CheckUpdatesModule module, Provider<UpdatesApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public CheckUpdatesManager get() {
    return provideCheckUpdatesManager(module, apiProvider.get());
  }

  public static CheckUpdatesModule_ProvideCheckUpdatesManagerFactory create(CheckUpdatesModule module, Provider<UpdatesApi> apiProvider) {
    return new CheckUpdatesModule_ProvideCheckUpdatesManagerFactory(module, apiProvider);
  }

  public static CheckUpdatesManager provideCheckUpdatesManager(CheckUpdatesModule instance, UpdatesApi api) {
    // A null manager raises a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckUpdatesManager(api));
  }
}
