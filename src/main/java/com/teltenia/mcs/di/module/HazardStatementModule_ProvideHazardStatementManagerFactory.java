/*
 * Supplies a HazardStatementManager built from the local Database and a HazardStatementApi. get()
 * resolves the database provider first and the api provider second, the same order the module
 * method takes them. The static helper then calls the module and rejects a null result.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.database.Database;
import com.teltenia.mcs.domain_layer.manager.hazard_statement_manager.HazardStatementManager;
import com.teltenia.mcs.domain_layer.network.api.HazardStatementApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HazardStatementModule_ProvideHazardStatementManagerFactory implements Factory<HazardStatementManager> {
  private final HazardStatementModule module;

  private final Provider<Database> databaseProvider;

  private final Provider<HazardStatementApi> apiProvider;

  /**
   * Stores the module and providers without calling them. Construction therefore builds nothing,
   * and all resolution waits until get().
   */
  public HazardStatementModule_ProvideHazardStatementManagerFactory(HazardStatementModule module, Provider<Database> databaseProvider, Provider<HazardStatementApi> apiProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public HazardStatementManager get() {
    return provideHazardStatementManager(module, databaseProvider.get(), apiProvider.get());
  }

  public static HazardStatementModule_ProvideHazardStatementManagerFactory create(HazardStatementModule module, Provider<Database> databaseProvider, Provider<HazardStatementApi> apiProvider) {
    return new HazardStatementModule_ProvideHazardStatementManagerFactory(module, databaseProvider, apiProvider);
  }

  /**
   * Can be called directly with arguments that are already built, when no provider wrapping is
   * needed.
   */
  public static HazardStatementManager provideHazardStatementManager(HazardStatementModule instance, Database database, HazardStatementApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideHazardStatementManager(database, api));
  }
}
