/*
 * Creates AppReviewManager values from AppReviewModule, feeding the module a Database obtained
 * from the injected provider. The Database lookup happens inside get(), just before the module
 * call, and is repeated on every get(). Whether the same Database comes back each time depends on
 * the provider given to the constructor.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.database.Database;
import com.teltenia.mcs.domain_layer.manager.app_review_manager.AppReviewManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppReviewModule_ProvideAppReviewManagerFactory implements Factory<AppReviewManager> {
  private final AppReviewModule module;

  private final Provider<Database> databaseProvider;

  public AppReviewModule_ProvideAppReviewManagerFactory(AppReviewModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AppReviewManager get() {
    return provideAppReviewManager(module, databaseProvider.get());
  }

  public static AppReviewModule_ProvideAppReviewManagerFactory create(AppReviewModule module, Provider<Database> databaseProvider) {
    return new AppReviewModule_ProvideAppReviewManagerFactory(module, databaseProvider);
  }

  public static AppReviewManager provideAppReviewManager(AppReviewModule instance, Database database) {
    // Rejects a null manager from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAppReviewManager(database));
  }
}
