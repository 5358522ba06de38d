/*
 * Supplies the Database by passing an App and a Gson, each taken from its own provider, to
 * DatabaseModule.provideDatabase. Java evaluates arguments left to right, so in get() the App
 * provider is queried before the Gson provider, and both before the module call. Every get()
 * repeats all three steps.
 */
package com.teltenia.mcs.di.module;

import com.google.gson.Gson;
import com.teltenia.mcs.App;
import com.teltenia.mcs.domain_layer.database.Database;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseModule_ProvideDatabaseFactory implements Factory<Database> {
  private final DatabaseModule module;

  private final Provider<App> appProvider;

  private final Provider<Gson> gsonProvider;

  public DatabaseModule_ProvideDatabaseFactory(DatabaseModule module, Provider<App> appProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Database get() {
    return provideDatabase(module, appProvider.get(), gsonProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(DatabaseModule module, Provider<App> appProvider, Provider<Gson> gsonProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(module, appProvider, gsonProvider);
  }

  public static Database provideDatabase(DatabaseModule instance, App app, Gson gson) {
    // A null from the module throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(app, gson));
  }
}
