/*
 * Supplies a NotificationManager assembled from the App plus two other managers, a UserManager and
 * a DownloadingManager. Building it can therefore trigger construction of those managers through
 * their own providers. get() resolves the inputs in the order app, user manager, downloading
 * manager. The static helper then calls the module and rejects null.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.App;
import com.teltenia.mcs.domain_layer.manager.downloading_manager.DownloadingManager;
import com.teltenia.mcs.domain_layer.manager.notification_manager.NotificationManager;
import com.teltenia.mcs.domain_layer.manager.user_manager.UserManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationModule_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  private final NotificationModule module;

  private final Provider<App> appProvider;

  /**
   * Another manager is taken as an input here, so obtaining a NotificationManager depends on this
   * provider succeeding first.
   */
  private final Provider<UserManager> userManagerProvider;

  private final Provider<DownloadingManager> downloadingManagerProvider;

  /**
   * Stores the providers without calling them, so no manager is built while the factory is
   * created.
   */
  public NotificationModule_ProvideNotificationManagerFactory(NotificationModule module, Provider<App> appProvider, Provider<UserManager> userManagerProvider, Provider<DownloadingManager> downloadingManagerProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.userManagerProvider = userManagerProvider;
    this.downloadingManagerProvider = downloadingManagerProvider;
  }

  @Override
  public NotificationManager get() {
    // If any provider throws, the providers after it in the argument list are not resolved and no
    // NotificationManager is built.
    return provideNotificationManager(module, appProvider.get(), userManagerProvider.get(), downloadingManagerProvider.get());
  }

  public static NotificationModule_ProvideNotificationManagerFactory create(NotificationModule module, Provider<App> appProvider, Provider<UserManager> userManagerProvider, Provider<DownloadingManager> downloadingManagerProvider) {
    return new NotificationModule_ProvideNotificationManagerFactory(module, appProvider, userManagerProvider, downloadingManagerProvider);
  }

  public static NotificationManager provideNotificationManager(NotificationModule instance, App app, UserManager userManager, DownloadingManager downloadingManager) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationManager(app, userManager, downloadingManager));
  }
}
