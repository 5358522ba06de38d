/*
 * Supplies BusinessTripsManager objects by resolving a BusinessTripsApi from its provider and
 * passing it to BusinessTripsModule.provideBusinessTripsManager. The module and provider are
 * captured once, at construction. Every get() then resolves the API and calls the module again, so
 * this factory never hands back a manager it built before.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.manager.business_trips_manager.BusinessTripsManager;
import com.teltenia.mcs.domain_layer.network.api.BusinessTripsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BusinessTripsModule_ProvideBusinessTripsManagerFactory implements Factory<BusinessTripsManager> {
  private final BusinessTripsModule module;

  private final Provider<BusinessTripsApi> apiProvider;

  public BusinessTripsModule_ProvideBusinessTripsManagerFactory(BusinessTripsModule module, Provider<BusinessTripsApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public BusinessTripsManager get() {
    return provideBusinessTripsManager(module, apiProvider.get());
  }

  public static BusinessTripsModule_ProvideBusinessTripsManagerFactory create(BusinessTripsModule module, Provider<BusinessTripsApi> apiProvider) {
    // Static creation path that takes the same module and provider as the constructor.
    return new BusinessTripsModule_ProvideBusinessTripsManagerFactory(module, apiProvider);
  }

  public static BusinessTripsManager provideBusinessTripsManager(BusinessTripsModule instance, BusinessTripsApi api) {
    // The module's result must be non-null; a null return throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideBusinessTripsManager(api));
  }
}
