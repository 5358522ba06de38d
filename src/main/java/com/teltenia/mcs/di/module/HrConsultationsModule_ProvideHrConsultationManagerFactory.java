/*
 * Supplies an HrConsultationsManager whose only input besides the module is an HrConsultationsApi,
 * fetched from its provider on each get() call.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.manager.hr_consultations_manager.HrConsultationsManager;
import com.teltenia.mcs.domain_layer.network.api.HrConsultationsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HrConsultationsModule_ProvideHrConsultationManagerFactory implements Factory<HrConsultationsManager> {
  private final HrConsultationsModule module;

  /**
   * A provider rather than a bare api, so the api is obtained only when get() runs, not when this
   * factory is created.
   */
  private final Provider<HrConsultationsApi> apiProvider;

  public HrConsultationsModule_ProvideHrConsultationManagerFactory(HrConsultationsModule module, Provider<HrConsultationsApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public HrConsultationsManager get() {
    // Each get() call runs the module method again, and this class keeps no copy of the result.
    return provideHrConsultationManager(module, apiProvider.get());
  }

  public static HrConsultationsModule_ProvideHrConsultationManagerFactory create(HrConsultationsModule module, Provider<HrConsultationsApi> apiProvider) {
    return new HrConsultationsModule_ProvideHrConsultationManagerFactory(module, apiProvider);
  }

  public static HrConsultationsManager provideHrConsultationManager(HrConsultationsModule instance, HrConsultationsApi api) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideHrConsultationManager(api));
  }
}
