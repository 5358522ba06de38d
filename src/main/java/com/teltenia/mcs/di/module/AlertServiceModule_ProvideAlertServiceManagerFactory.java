/*
 * Builds an AlertServiceManager for Dagger: get pulls an AlertServiceApi from the provider and
 * passes it, with the held module, to the static provideAlertServiceManager, which delegates to
 * the module's own method. The static method lets a caller build the manager directly without a
 * factory instance.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.manager.alert_service_manager.AlertServiceManager;
import com.teltenia.mcs.domain_layer.network.api.AlertServiceApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlertServiceModule_ProvideAlertServiceManagerFactory implements Factory<AlertServiceManager> {
  private final AlertServiceModule module;

  private final Provider<AlertServiceApi> apiProvider;

  public AlertServiceModule_ProvideAlertServiceManagerFactory(AlertServiceModule module, Provider<AlertServiceApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public AlertServiceManager get() {
    // The api is requested on every call, so the provider's own scoping decides whether successive
    // managers share one api.
    return provideAlertServiceManager(module, apiProvider.get());
  }

  public static AlertServiceModule_ProvideAlertServiceManagerFactory create(AlertServiceModule module, Provider<AlertServiceApi> apiProvider) {
    return new AlertServiceModule_ProvideAlertServiceManagerFactory(module, apiProvider);
  }

  public static AlertServiceManager provideAlertServiceManager(AlertServiceModule instance, AlertServiceApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlertServiceManager(api));
  }
}
