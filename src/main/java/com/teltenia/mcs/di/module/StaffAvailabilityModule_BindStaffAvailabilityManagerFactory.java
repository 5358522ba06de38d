/*
 * Builds a StaffAvailabilityManager for Dagger by resolving a StaffApi from its provider and
 * passing it to the module's bindStaffAvailabilityManager. The module method's return value,
 * checked for null, is what callers receive.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.manager.staff_availability_manager.StaffAvailabilityManager;
import com.teltenia.mcs.domain_layer.network.api.StaffApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StaffAvailabilityModule_BindStaffAvailabilityManagerFactory implements Factory<StaffAvailabilityManager> {
  private final StaffAvailabilityModule module;

  private final Provider<StaffApi> apiProvider;

  public StaffAvailabilityModule_BindStaffAvailabilityManagerFactory(StaffAvailabilityModule module, Provider<StaffApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public StaffAvailabilityManager get() {
    // The StaffApi is resolved fresh on each call and the module method runs each time. This class
    // keeps no instance.
    return bindStaffAvailabilityManager(module, apiProvider.get());
  }

  public static StaffAvailabilityModule_BindStaffAvailabilityManagerFactory create(StaffAvailabilityModule module, Provider<StaffApi> apiProvider) {
    return new StaffAvailabilityModule_BindStaffAvailabilityManagerFactory(module, apiProvider);
  }

  public static StaffAvailabilityManager bindStaffAvailabilityManager(StaffAvailabilityModule instance, StaffApi api) {
    // Callers that already have a StaffApi can use this without a provider.
    return Preconditions.checkNotNullFromProvides(instance.bindStaffAvailabilityManager(api));
  }
}
