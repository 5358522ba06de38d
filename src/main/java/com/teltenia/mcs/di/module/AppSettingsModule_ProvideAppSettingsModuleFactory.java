/*
 * Produces an AppSettingsManager through the module's provideAppSettingsModule method. get()
 * fetches a MainApi from its provider and passes it, with the stored AppSettingsModule, to the
 * static helper. The helper calls the module and null-checks the result, and each call repeats
 * both steps.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.manager.app_settings_manager.AppSettingsManager;
import com.teltenia.mcs.domain_layer.network.api.MainApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppSettingsModule_ProvideAppSettingsModuleFactory implements Factory<AppSettingsManager> {
  private final AppSettingsModule module;

  private final Provider<MainApi> apiProvider;

  public AppSettingsModule_ProvideAppSettingsModuleFactory(AppSettingsModule module, Provider<MainApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public AppSettingsManager get() {
    return provideAppSettingsModule(module, apiProvider.get());
  }

  public static AppSettingsModule_ProvideAppSettingsModuleFactory create(AppSettingsModule module, Provider<MainApi> apiProvider) {
    return new AppSettingsModule_ProvideAppSettingsModuleFactory(module, apiProvider);
  }

  public static AppSettingsManager provideAppSettingsModule(AppSettingsModule instance, MainApi api) {
    // A null AppSettingsManager is turned into an immediate NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAppSettingsModule(api));
  }
}
