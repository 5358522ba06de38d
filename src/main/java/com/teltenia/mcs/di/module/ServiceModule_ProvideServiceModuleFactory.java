/*
 * Supplies a ServiceManager built by the module's provideServiceModule from a Database fetched
 * through a provider at get() time. The static method makes the module call and the null check, so
 * get() only resolves the provider and delegates.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.database.Database;
import com.teltenia.mcs.domain_layer.manager.service_manager.ServiceManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceModule_ProvideServiceModuleFactory implements Factory<ServiceManager> {
  private final ServiceModule module;

  private final Provider<Database> databaseProvider;

  public ServiceModule_ProvideServiceModuleFactory(ServiceModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ServiceManager get() {
    // The Database is requested on each call, not once at construction.
    return provideServiceModule(module, databaseProvider.get());
  }

  public static ServiceModule_ProvideServiceModuleFactory create(ServiceModule module, Provider<Database> databaseProvider) {
    return new ServiceModule_ProvideServiceModuleFactory(module, databaseProvider);
  }

  public static ServiceManager provideServiceModule(ServiceModule instance, Database database) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideServiceModule(database));
  }
}
