/*
 * Provides a UsefulLinksManager by passing the UsefulLinksApi from its provider to the module's
 * provideUsefulLinksManager each time get() runs. Construction only stores references and resolves
 * nothing.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.manager.useful_links_manager.UsefulLinksManager;
import com.teltenia.mcs.domain_layer.network.api.UsefulLinksApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UsefulLinksModule_ProvideUsefulLinksManagerFactory implements Factory<UsefulLinksManager> {
  private final UsefulLinksModule module;

  private final Provider<UsefulLinksApi> apiProvider;

  public UsefulLinksModule_ProvideUsefulLinksManagerFactory(UsefulLinksModule module, Provider<UsefulLinksApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public UsefulLinksManager get() {
    // Each call resolves the API again and asks the module for a new result. Whether anything is
    // reused depends on the provider's and the module's own behaviour.
    return provideUsefulLinksManager(module, apiProvider.get());
  }

  public static UsefulLinksModule_ProvideUsefulLinksManagerFactory create(UsefulLinksModule module, Provider<UsefulLinksApi> apiProvider) {
    return new UsefulLinksModule_ProvideUsefulLinksManagerFactory(module, apiProvider);
  }

  public static UsefulLinksManager provideUsefulLinksManager(UsefulLinksModule instance, UsefulLinksApi api) {
    // A null result ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUsefulLinksManager(api));
  }
}
