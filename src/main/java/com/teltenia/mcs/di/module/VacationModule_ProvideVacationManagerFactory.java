/*
 * Provides a VacationManager that the module's provideVacationManager builds from a Database and a
 * VacationApi, both resolved from providers on each get(). The static method carries the call and
 * the null check, so get() only resolves the providers and delegates.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.database.Database;
import com.teltenia.mcs.domain_layer.manager.vacation_manager.VacationManager;
import com.teltenia.mcs.domain_layer.network.api.VacationApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VacationModule_ProvideVacationManagerFactory implements Factory<VacationManager> {
  private final VacationModule module;

  private final Provider<Database> databaseProvider;

  private final Provider<VacationApi> vacationApiProvider;

  public VacationModule_ProvideVacationManagerFactory(VacationModule module, Provider<Database> databaseProvider, Provider<VacationApi> vacationApiProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.vacationApiProvider = vacationApiProvider;
  }

  @Override
  public VacationManager get() {
    // The Database is resolved before the VacationApi. Both are resolved again on every call,
    // since this class caches nothing.
    return provideVacationManager(module, databaseProvider.get(), vacationApiProvider.get());
  }

  public static VacationModule_ProvideVacationManagerFactory create(VacationModule module, Provider<Database> databaseProvider, Provider<VacationApi> vacationApiProvider) {
    return new VacationModule_ProvideVacationManagerFactory(module, databaseProvider, vacationApiProvider);
  }

  public static VacationManager provideVacationManager(VacationModule instance, Database database, VacationApi vacationApi) {
    // A null from the module throws a NullPointerException here instead of reaching an injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.provideVacationManager(database, vacationApi));
  }
}
