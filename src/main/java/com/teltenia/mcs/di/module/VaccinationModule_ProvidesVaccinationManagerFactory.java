/*
 * Supplies a VaccinationManager from the module's providesVaccinationManager, feeding it the
 * VaccinationApi that its provider returns when get() is called.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.manager.vaccination_manager.VaccinationManager;
import com.teltenia.mcs.domain_layer.network.api.VaccinationApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VaccinationModule_ProvidesVaccinationManagerFactory implements Factory<VaccinationManager> {
  private final VaccinationModule module;

  private final Provider<VaccinationApi> apiProvider;

  public VaccinationModule_ProvidesVaccinationManagerFactory(VaccinationModule module, Provider<VaccinationApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public VaccinationManager get() {
    // Each call asks the provider and the module again. Whether callers share one manager depends
    // on scoping outside this class.
    return providesVaccinationManager(module, apiProvider.get());
  }

  public static VaccinationModule_ProvidesVaccinationManagerFactory create(VaccinationModule module, Provider<VaccinationApi> apiProvider) {
    return new VaccinationModule_ProvidesVaccinationManagerFactory(module, apiProvider);
  }

  public static VaccinationManager providesVaccinationManager(VaccinationModule instance, VaccinationApi api) {
    // Can be used directly with an API object. A null result is turned into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesVaccinationManager(api));
  }
}
