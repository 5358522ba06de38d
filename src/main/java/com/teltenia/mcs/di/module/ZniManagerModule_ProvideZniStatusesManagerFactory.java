/*
 * Supplies a ZniStatusesManager by passing a Database and a ZniStatusesApi, each pulled from its
 * Provider, to ZniManagerModule.provideZniStatusesManager. create builds the factory from the
 * module and the two providers. The static provideZniStatusesManager can also be called directly
 * with ready values, and it rejects a null result through checkNotNullFromProvides.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.database.Database;
import com.teltenia.mcs.domain_layer.manager.zni_statuses.ZniStatusesManager;
import com.teltenia.mcs.domain_layer.network.api.ZniStatusesApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ZniManagerModule_ProvideZniStatusesManagerFactory implements Factory<ZniStatusesManager> {
  private final ZniManagerModule module;

  private final Provider<Database> databaseProvider;

  private final Provider<ZniStatusesApi> apiProvider;

  public ZniManagerModule_ProvideZniStatusesManagerFactory(ZniManagerModule module, Provider<Database> databaseProvider, Provider<ZniStatusesApi> apiProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ZniStatusesManager get() {
    // Both providers are queried on every get(), so whether the database and API instances are
    // shared between managers depends on how those providers are scoped.
    return provideZniStatusesManager(module, databaseProvider.get(), apiProvider.get());
  }

  public static ZniManagerModule_ProvideZniStatusesManagerFactory create(ZniManagerModule module, Provider<Database> databaseProvider, Provider<ZniStatusesApi> apiProvider) {
    return new ZniManagerModule_ProvideZniStatusesManagerFactory(module, databaseProvider, apiProvider);
  }

  public static ZniStatusesManager provideZniStatusesManager(ZniManagerModule instance, Database database, ZniStatusesApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideZniStatusesManager(database, api));
  }
}
