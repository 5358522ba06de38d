/*
 * Supplies a LaborAndFireSafetyManager built from the local Database and a LaborAndFireSafetyApi.
 * get() resolves the database provider first and the api provider second, matching the parameter
 * order of the module method. The static helper rejects a null result.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.database.Database;
import com.teltenia.mcs.domain_layer.manager.labor_and_fire_safety_manager.LaborAndFireSafetyManager;
import com.teltenia.mcs.domain_layer.network.api.LaborAndFireSafetyApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LaborAndFireSafetyModule_ProvideLaborAndFireSafetyModuleFactory implements Factory<LaborAndFireSafetyManager> {
  private final LaborAndFireSafetyModule module;

  private final Provider<Database> databaseProvider;

  private final Provider<LaborAndFireSafetyApi> apiProvider;

  /**
   * The constructor parameter order, database before api, has to match how callers pass providers
   * in. Swapping them would not compile, because the provider types differ.
   */
  public LaborAndFireSafetyModule_ProvideLaborAndFireSafetyModuleFactory(LaborAndFireSafetyModule module, Provider<Database> databaseProvider, Provider<LaborAndFireSafetyApi> apiProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public LaborAndFireSafetyManager get() {
    // Every call resolves both providers again and asks the module for a new result, since nothing
    // is cached in this class.
    return provideLaborAndFireSafetyModule(module, databaseProvider.get(), apiProvider.get());
  }

  public static LaborAndFireSafetyModule_ProvideLaborAndFireSafetyModuleFactory create(LaborAndFireSafetyModule module, Provider<Database> databaseProvider, Provider<LaborAndFireSafetyApi> apiProvider) {
    return new LaborAndFireSafetyModule_ProvideLaborAndFireSafetyModuleFactory(module, databaseProvider, apiProvider);
  }

  public static LaborAndFireSafetyManager provideLaborAndFireSafetyModule(LaborAndFireSafetyModule instance, Database database, LaborAndFireSafetyApi api) {
    // Callable with ready arguments, and throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLaborAndFireSafetyModule(database, api));
  }
}
