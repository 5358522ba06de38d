/*
 * Yields a DownloadingManager from FilesModule.provideFilesManager, which receives an Android
 * Context, a Database and a UserManager. get() resolves the three providers in that order, left to
 * right, and only then calls the module. If any provider throws, the module is never reached. The
 * same FilesModule type also backs the photo manager factory. No result is kept, so each get()
 * repeats the three lookups and the module call.
 */
package com.teltenia.mcs.di.module;

import android.content.Context;
import com.teltenia.mcs.domain_layer.database.Database;
import com.teltenia.mcs.domain_layer.manager.downloading_manager.DownloadingManager;
import com.teltenia.mcs.domain_layer.manager.user_manager.UserManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FilesModule_ProvideFilesManagerFactory implements Factory<DownloadingManager> {
  private final FilesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Database> databaseProvider;

  private final Provider<UserManager> userManagerProvider;

  public FilesModule_ProvideFilesManagerFactory(FilesModule module, Provider<Context> contextProvider, Provider<Database> databaseProvider, Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public DownloadingManager get() {
    // The UserManager comes from another binding, so asking for a DownloadingManager also runs
    // whatever that provider does to produce a UserManager.
    return provideFilesManager(module, contextProvider.get(), databaseProvider.get(), userManagerProvider.get());
  }

  public static FilesModule_ProvideFilesManagerFactory create(FilesModule module, Provider<Context> contextProvider, Provider<Database> databaseProvider, Provider<UserManager> userManagerProvider) {
    return new FilesModule_ProvideFilesManagerFactory(module, contextProvider, databaseProvider, userManagerProvider);
  }

  public static DownloadingManager provideFilesManager(FilesModule instance, Context context, Database database, UserManager userManager) {
    // A null DownloadingManager from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideFilesManager(context, database, userManager));
  }
}
