/*
 * Supplies StaffAvailabilityManagerImpl instances to Dagger, holding only a StaffApi provider. get
 * resolves that provider on each call and hands the API to newInstance, which runs the
 * constructor, so every get returns a new manager object.
 */
package com.teltenia.mcs.domain_layer.manager.staff_availability_manager;

import com.teltenia.mcs.domain_layer.network.api.StaffApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StaffAvailabilityManagerImpl_Factory implements Factory<StaffAvailabilityManagerImpl> {
  private final Provider<StaffApi> apiProvider;

  public StaffAvailabilityManagerImpl_Factory(Provider<StaffApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public StaffAvailabilityManagerImpl get() {
    return newInstance(apiProvider.get());
  }

  public static StaffAvailabilityManagerImpl_Factory create(Provider<StaffApi> apiProvider) {
    return new StaffAvailabilityManagerImpl_Factory(apiProvider);
  }

  public static StaffAvailabilityManagerImpl newInstance(StaffApi api) {
    return new StaffAvailabilityManagerImpl(api);
  }
}
