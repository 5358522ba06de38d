/*
 * Assembles a SyncManager from three other managers, a UserManager, a FeedManager and a
 * HazardStatementManager, each resolved from its own provider when get() runs. The module's
 * provideSyncManager receives them in that order, and the static helper wraps the call in a null
 * check so this binding never yields null.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.manager.feed_manager.FeedManager;
import com.teltenia.mcs.domain_layer.manager.hazard_statement_manager.HazardStatementManager;
import com.teltenia.mcs.domain_layer.manager.sync_manager.SyncManager;
import com.teltenia.mcs.domain_layer.manager.user_manager.UserManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncModule_ProvideSyncManagerFactory implements Factory<SyncManager> {
  private final SyncModule module;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<FeedManager> feedManagerProvider;

  private final Provider<HazardStatementManager> hazardStatementManagerProvider;

  public SyncModule_ProvideSyncManagerFactory(SyncModule module, Provider<UserManager> userManagerProvider, Provider<FeedManager> feedManagerProvider, Provider<HazardStatementManager> hazardStatementManagerProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.feedManagerProvider = feedManagerProvider;
    this.hazardStatementManagerProvider = hazardStatementManagerProvider;
  }

  @Override
  public SyncManager get() {
    // Java evaluates the three provider calls left to right: the user manager is created or
    // fetched first, then the feed manager, then the hazard-statement manager. Any side effects of
    // building them follow that order.
    return provideSyncManager(module, userManagerProvider.get(), feedManagerProvider.get(), hazardStatementManagerProvider.get());
  }

  public static SyncModule_ProvideSyncManagerFactory create(SyncModule module, Provider<UserManager> userManagerProvider, Provider<FeedManager> feedManagerProvider, Provider<HazardStatementManager> hazardStatementManagerProvider) {
    return new SyncModule_ProvideSyncManagerFactory(module, userManagerProvider, feedManagerProvider, hazardStatementManagerProvider);
  }

  public static SyncManager provideSyncManager(SyncModule instance, UserManager userManager, FeedManager feedManager, HazardStatementManager hazardStatementManager) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSyncManager(userManager, feedManager, hazardStatementManager));
  }
}
