/*
 * Supplies an AiManager by fetching an AiApi from its provider and handing it to
 * AiModule.provideAiModule; nothing is cached here, so each get call runs the module method again
 * with a freshly requested api.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.manager.ai_manager.AiManager;
import com.teltenia.mcs.domain_layer.network.api.AiApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AiModule_ProvideAiModuleFactory implements Factory<AiManager> {
  private final AiModule module;

  private final Provider<AiApi> apiProvider;

  public AiModule_ProvideAiModuleFactory(AiModule module, Provider<AiApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public AiManager get() {
    return provideAiModule(module, apiProvider.get());
  }

  public static AiModule_ProvideAiModuleFactory create(AiModule module, Provider<AiApi> apiProvider) {
    return new AiModule_ProvideAiModuleFactory(module, apiProvider);
  }

  public static AiManager provideAiModule(AiModule instance, AiApi api) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null manager never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAiModule(api));
  }
}
