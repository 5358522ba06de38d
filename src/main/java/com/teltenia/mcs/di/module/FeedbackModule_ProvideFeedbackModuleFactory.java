/*
 * Produces a FeedbackManager through FeedbackModule.provideFeedbackModule, which receives a
 * Database and a FeedbackApi resolved from their providers inside get(), with the Database fetched
 * first. The static helper makes the module call and the null check, so callers that hold both
 * objects can skip the providers. Nothing is kept between calls, and each get() repeats both
 * lookups and the module call.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.database.Database;
import com.teltenia.mcs.domain_layer.manager.feedback_manager.FeedbackManager;
import com.teltenia.mcs.domain_layer.network.api.FeedbackApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeedbackModule_ProvideFeedbackModuleFactory implements Factory<FeedbackManager> {
  private final FeedbackModule module;

  private final Provider<Database> databaseProvider;

  private final Provider<FeedbackApi> apiProvider;

  public FeedbackModule_ProvideFeedbackModuleFactory(FeedbackModule module, Provider<Database> databaseProvider, Provider<FeedbackApi> apiProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public FeedbackManager get() {
    return provideFeedbackModule(module, databaseProvider.get(), apiProvider.get());
  }

  public static FeedbackModule_ProvideFeedbackModuleFactory create(FeedbackModule module, Provider<Database> databaseProvider, Provider<FeedbackApi> apiProvider) {
    // Static equivalent of the constructor.
    return new FeedbackModule_ProvideFeedbackModuleFactory(module, databaseProvider, apiProvider);
  }

  public static FeedbackManager provideFeedbackModule(FeedbackModule instance, Database database, FeedbackApi api) {
    // A null FeedbackManager is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackModule(database, api));
  }
}
