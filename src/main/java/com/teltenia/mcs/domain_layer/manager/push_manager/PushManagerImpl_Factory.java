/*
 * Builds PushManagerImpl objects for Dagger from a push API provider and a database provider held
 * since construction. get resolves both and passes them to newInstance, the one place that calls
 * the constructor, while create is a static shortcut for the factory constructor.
 */
package com.teltenia.mcs.domain_layer.manager.push_manager;

import com.teltenia.mcs.domain_layer.database.Database;
import com.teltenia.mcs.domain_layer.network.api.PushApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushManagerImpl_Factory implements Factory<PushManagerImpl> {
  private final Provider<PushApi> pushApiProvider;

  private final Provider<Database> databaseProvider;

  public PushManagerImpl_Factory(Provider<PushApi> pushApiProvider,
      Provider<Database> databaseProvider) {
    this.pushApiProvider = pushApiProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PushManagerImpl get() {
    // Providers are read push API first, then database, and each call yields a new
    // PushManagerImpl.
    return newInstance(pushApiProvider.get(), databaseProvider.get());
  }

  public static PushManagerImpl_Factory create(Provider<PushApi> pushApiProvider,
      Provider<Database> databaseProvider) {
    return new PushManagerImpl_Factory(pushApiProvider, databaseProvider);
  }

  public static PushManagerImpl newInstance(PushApi pushApi, Database database) {
    return new PushManagerImpl(pushApi, database);
  }
}
