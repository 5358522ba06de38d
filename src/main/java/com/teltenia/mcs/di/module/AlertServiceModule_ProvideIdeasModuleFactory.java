package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.manager.alert_service_manager.AlertServiceManager;
import com.teltenia.mcs.domain_layer.network.api.AlertServiceApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlertServiceModule_ProvideIdeasModuleFactory implements Factory<AlertServiceManager> {
  private final AlertServiceModule module;

  private final Provider<AlertServiceApi> apiProvider;

  public AlertServiceModule_ProvideIdeasModuleFactory(AlertServiceModule module, Provider<AlertServiceApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public AlertServiceManager get() {
    return provideIdeasModule(module, apiProvider.get());
  }

  public static AlertServiceModule_ProvideIdeasModuleFactory create(AlertServiceModule module, Provider<AlertServiceApi> apiProvider) {
    return new AlertServiceModule_ProvideIdeasModuleFactory(module, apiProvider);
  }

  public static AlertServiceManager provideIdeasModule(AlertServiceModule instance, AlertServiceApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideIdeasModule(api));
  }
}
