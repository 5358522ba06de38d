/*
 * Supplies FeedManager objects by giving FeedModule.provideFeedManager a Database and a FeedApi,
 * each resolved from its own provider inside get(). The Database is fetched before the FeedApi
 * because Java evaluates call arguments left to right. Construction only stores the references,
 * and the lookups and the module call run again on every request. The static helper rejects a null
 * result.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.database.Database;
import com.teltenia.mcs.domain_layer.manager.feed_manager.FeedManager;
import com.teltenia.mcs.domain_layer.network.api.FeedApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeedModule_ProvideFeedManagerFactory implements Factory<FeedManager> {
  private final FeedModule module;

  private final Provider<Database> databaseProvider;

  private final Provider<FeedApi> apiProvider;

  public FeedModule_ProvideFeedManagerFactory(FeedModule module, Provider<Database> databaseProvider, Provider<FeedApi> apiProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public FeedManager get() {
    return provideFeedManager(module, databaseProvider.get(), apiProvider.get());
  }

  public static FeedModule_ProvideFeedManagerFactory create(FeedModule module, Provider<Database> databaseProvider, Provider<FeedApi> apiProvider) {
    return new FeedModule_ProvideFeedManagerFactory(module, databaseProvider, apiProvider);
  }

  public static FeedManager provideFeedManager(FeedModule instance, Database database, FeedApi api) {
    // A null return from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedManager(database, api));
  }
}
