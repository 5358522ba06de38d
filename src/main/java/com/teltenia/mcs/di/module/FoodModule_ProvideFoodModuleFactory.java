/*
 * Supplies a FoodManager to the dependency graph by taking a FoodApi and a Database from their
 * providers and passing both to FoodModule.provideFoodModule. get() resolves both providers on
 * every call, and this class keeps no copy of the result.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.database.Database;
import com.teltenia.mcs.domain_layer.manager.food_manager.FoodManager;
import com.teltenia.mcs.domain_layer.network.api.FoodApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FoodModule_ProvideFoodModuleFactory implements Factory<FoodManager> {
  private final FoodModule module;

  private final Provider<FoodApi> apiProvider;

  private final Provider<Database> databaseProvider;

  public FoodModule_ProvideFoodModuleFactory(FoodModule module, Provider<FoodApi> apiProvider, Provider<Database> databaseProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FoodManager get() {
    // Java evaluates arguments left to right, so the api provider is resolved before the database
    // provider.
    return provideFoodModule(module, apiProvider.get(), databaseProvider.get());
  }

  public static FoodModule_ProvideFoodModuleFactory create(FoodModule module, Provider<FoodApi> apiProvider, Provider<Database> databaseProvider) {
    return new FoodModule_ProvideFoodModuleFactory(module, apiProvider, databaseProvider);
  }

  public static FoodManager provideFoodModule(FoodModule instance, FoodApi api, Database database) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null manager never reaches a caller.
    return Preconditions.checkNotNullFromProvides(instance.provideFoodModule(api, database));
  }
}
