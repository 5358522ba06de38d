/*
 * Provides a WorkplacesBookingManager built by the module from a Database and a
 * WorkplacesBookingApi. Both arrive through providers and are resolved only inside get(). They are
 * then passed, together with the module, to the static provide method, which makes the module call
 * and checks its result for null.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.database.Database;
import com.teltenia.mcs.domain_layer.manager.workplaces_booking.WorkplacesBookingManager;
import com.teltenia.mcs.domain_layer.network.api.WorkplacesBookingApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkplacesBookingModule_ProvideWorkplacesBookingManagerFactory implements Factory<WorkplacesBookingManager> {
  private final WorkplacesBookingModule module;

  private final Provider<Database> databaseProvider;

  private final Provider<WorkplacesBookingApi> apiProvider;

  public WorkplacesBookingModule_ProvideWorkplacesBookingManagerFactory(WorkplacesBookingModule module, Provider<Database> databaseProvider, Provider<WorkplacesBookingApi> apiProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public WorkplacesBookingManager get() {
    // The Database comes first and then the API, matching the module method's parameter order.
    // Each call resolves both again and asks the module for a fresh result.
    return provideWorkplacesBookingManager(module, databaseProvider.get(), apiProvider.get());
  }

  public static WorkplacesBookingModule_ProvideWorkplacesBookingManagerFactory create(WorkplacesBookingModule module, Provider<Database> databaseProvider, Provider<WorkplacesBookingApi> apiProvider) {
    return new WorkplacesBookingModule_ProvideWorkplacesBookingManagerFactory(module, databaseProvider, apiProvider);
  }

  public static WorkplacesBookingManager provideWorkplacesBookingManager(WorkplacesBookingModule instance, Database database, WorkplacesBookingApi api) {
    // A null manager from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkplacesBookingManager(database, api));
  }
}
