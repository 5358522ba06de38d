/*
 * Supplies an IdeasManager from the App, the Database and a BankIdeaApi. Each is pulled from its
 * provider inside get() and handed, with the module, to provideIdeasModule. The result is checked
 * for null and not kept, so each get() call builds through the module again.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.App;
import com.teltenia.mcs.domain_layer.database.Database;
import com.teltenia.mcs.domain_layer.manager.ideas_manager.IdeasManager;
import com.teltenia.mcs.domain_layer.network.api.BankIdeaApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IdeasModule_ProvideIdeasModuleFactory implements Factory<IdeasManager> {
  private final IdeasModule module;

  /**
   * Application object passed to the module method along with the database and api.
   */
  private final Provider<App> appProvider;

  private final Provider<Database> databaseProvider;

  private final Provider<BankIdeaApi> apiProvider;

  public IdeasModule_ProvideIdeasModuleFactory(IdeasModule module, Provider<App> appProvider, Provider<Database> databaseProvider, Provider<BankIdeaApi> apiProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.databaseProvider = databaseProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public IdeasManager get() {
    // Providers are resolved in argument order: app, then database, then api.
    return provideIdeasModule(module, appProvider.get(), databaseProvider.get(), apiProvider.get());
  }

  public static IdeasModule_ProvideIdeasModuleFactory create(IdeasModule module, Provider<App> appProvider, Provider<Database> databaseProvider, Provider<BankIdeaApi> apiProvider) {
    return new IdeasModule_ProvideIdeasModuleFactory(module, appProvider, databaseProvider, apiProvider);
  }

  public static IdeasManager provideIdeasModule(IdeasModule instance, App app, Database database, BankIdeaApi api) {
    // Throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideIdeasModule(app, database, api));
  }
}
