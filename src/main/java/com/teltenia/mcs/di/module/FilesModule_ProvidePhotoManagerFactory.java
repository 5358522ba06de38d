/*
 * Creates a PhotoManager through FilesModule.providePhotoManager, passing an App and a Database
 * taken from their providers. Unlike the downloading manager factory on the same module, it takes
 * the App object rather than a Context and needs no UserManager. get() resolves App, then
 * Database, and calls the module through the static helper. It returns the non-null result and
 * caches nothing between calls.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.App;
import com.teltenia.mcs.domain_layer.database.Database;
import com.teltenia.mcs.domain_layer.manager.photo_manager.PhotoManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FilesModule_ProvidePhotoManagerFactory implements Factory<PhotoManager> {
  private final FilesModule module;

  private final Provider<App> appProvider;

  private final Provider<Database> databaseProvider;

  public FilesModule_ProvidePhotoManagerFactory(FilesModule module, Provider<App> appProvider, Provider<Database> databaseProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PhotoManager get() {
    return providePhotoManager(module, appProvider.get(), databaseProvider.get());
  }

  public static FilesModule_ProvidePhotoManagerFactory create(FilesModule module, Provider<App> appProvider, Provider<Database> databaseProvider) {
    return new FilesModule_ProvidePhotoManagerFactory(module, appProvider, databaseProvider);
  }

  public static PhotoManager providePhotoManager(FilesModule instance, App app, Database database) {
    // A NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePhotoManager(app, database));
  }
}
