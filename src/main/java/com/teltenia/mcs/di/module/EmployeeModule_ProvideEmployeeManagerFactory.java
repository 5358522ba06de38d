/*
 * Builds an EmployeeManager from a Database and an EmployeeApi, each resolved from its own
 * provider, through EmployeeModule.provideEmployeeManager. In get() the Database is requested
 * first and the EmployeeApi second, which is the argument order the module method takes. The two
 * providers have different types, so mixing them up in the constructor would not compile. Nothing
 * is cached, so each get() repeats both lookups.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.database.Database;
import com.teltenia.mcs.domain_layer.manager.employee_manager.EmployeeManager;
import com.teltenia.mcs.domain_layer.network.api.EmployeeApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EmployeeModule_ProvideEmployeeManagerFactory implements Factory<EmployeeManager> {
  private final EmployeeModule module;

  private final Provider<Database> databaseProvider;

  private final Provider<EmployeeApi> apiProvider;

  public EmployeeModule_ProvideEmployeeManagerFactory(EmployeeModule module, Provider<Database> databaseProvider, Provider<EmployeeApi> apiProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public EmployeeManager get() {
    return provideEmployeeManager(module, databaseProvider.get(), apiProvider.get());
  }

  public static EmployeeModule_ProvideEmployeeManagerFactory create(EmployeeModule module, Provider<Database> databaseProvider, Provider<EmployeeApi> apiProvider) {
    return new EmployeeModule_ProvideEmployeeManagerFactory(module, databaseProvider, apiProvider);
  }

  public static EmployeeManager provideEmployeeManager(EmployeeModule instance, Database database, EmployeeApi api) {
    // A null manager from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEmployeeManager(database, api));
  }
}
