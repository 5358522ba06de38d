/*
 * Provides a SurveyManager by taking a SurveyApi from its provider on each get() and passing it to
 * the module's provideSurveyModule, whose result must not be null.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.manager.survey_manager.SurveyManager;
import com.teltenia.mcs.domain_layer.network.api.SurveyApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SurveyModule_ProvideSurveyModuleFactory implements Factory<SurveyManager> {
  private final SurveyModule module;

  private final Provider<SurveyApi> apiProvider;

  public SurveyModule_ProvideSurveyModuleFactory(SurveyModule module, Provider<SurveyApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public SurveyManager get() {
    // Because the provider is only called here, constructing this factory does not create the
    // SurveyApi.
    return provideSurveyModule(module, apiProvider.get());
  }

  public static SurveyModule_ProvideSurveyModuleFactory create(SurveyModule module, Provider<SurveyApi> apiProvider) {
    return new SurveyModule_ProvideSurveyModuleFactory(module, apiProvider);
  }

  public static SurveyManager provideSurveyModule(SurveyModule instance, SurveyApi api) {
    // A null return throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSurveyModule(api));
  }
}
