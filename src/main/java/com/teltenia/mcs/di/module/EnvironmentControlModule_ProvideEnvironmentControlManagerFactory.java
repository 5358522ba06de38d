/*
 * Builds an EnvironmentControlManager from an EnvironmentControlApi and a Database through
 * EnvironmentControlModule.provideEnvironmentControlManager. Unlike the employee and feed
 * factories, the API comes first and the Database second, both in the constructor and in the
 * module call. get() resolves the API provider, then the Database provider, and calls the module
 * through the static helper, which null-checks the result. Each request repeats all of this.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.database.Database;
import com.teltenia.mcs.domain_layer.manager.environment_control_manager.EnvironmentControlManager;
import com.teltenia.mcs.domain_layer.network.api.EnvironmentControlApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EnvironmentControlModule_ProvideEnvironmentControlManagerFactory implements Factory<EnvironmentControlManager> {
  private final EnvironmentControlModule module;

  private final Provider<EnvironmentControlApi> apiProvider;

  private final Provider<Database> databaseProvider;

  public EnvironmentControlModule_ProvideEnvironmentControlManagerFactory(EnvironmentControlModule module, Provider<EnvironmentControlApi> apiProvider, Provider<Database> databaseProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public EnvironmentControlManager get() {
    // Both providers are resolved before the module is reached, so an exception from either one
    // stops the call before the module runs.
    return provideEnvironmentControlManager(module, apiProvider.get(), databaseProvider.get());
  }

  public static EnvironmentControlModule_ProvideEnvironmentControlManagerFactory create(EnvironmentControlModule module, Provider<EnvironmentControlApi> apiProvider, Provider<Database> databaseProvider) {
    return new EnvironmentControlModule_ProvideEnvironmentControlManagerFactory(module, apiProvider, databaseProvider);
  }

  public static EnvironmentControlManager provideEnvironmentControlManager(EnvironmentControlModule instance, EnvironmentControlApi api, Database database) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEnvironmentControlManager(api, database));
  }
}
