/*
 * Provides EmployeeServiceManager instances by passing an EmployeeServiceApi, pulled from its
 * provider at request time, to EmployeeServiceModule.provideEmployeeServiceManager. The
 * constructor and create only capture references. The provider lookup, module call and null check
 * all happen in get() through the static helper, and they run again on each request.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.manager.employee_service_manager.EmployeeServiceManager;
import com.teltenia.mcs.domain_layer.network.api.EmployeeServiceApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EmployeeServiceModule_ProvideEmployeeServiceManagerFactory implements Factory<EmployeeServiceManager> {
  private final EmployeeServiceModule module;

  private final Provider<EmployeeServiceApi> apiProvider;

  public EmployeeServiceModule_ProvideEmployeeServiceManagerFactory(EmployeeServiceModule module, Provider<EmployeeServiceApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public EmployeeServiceManager get() {
    return provideEmployeeServiceManager(module, apiProvider.get());
  }

  public static EmployeeServiceModule_ProvideEmployeeServiceManagerFactory create(EmployeeServiceModule module, Provider<EmployeeServiceApi> apiProvider) {
    // Same as calling the constructor with these two arguments.
    return new EmployeeServiceModule_ProvideEmployeeServiceManagerFactory(module, apiProvider);
  }

  public static EmployeeServiceManager provideEmployeeServiceManager(EmployeeServiceModule instance, EmployeeServiceApi api) {
    // A null result becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideEmployeeServiceManager(api));
  }
}
