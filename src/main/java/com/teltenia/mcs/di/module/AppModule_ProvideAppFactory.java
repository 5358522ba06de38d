/*
 * Hands out the App object from AppModule.provideApp through Dagger's Factory interface. It has no
 * dependencies of its own and keeps nothing between get() calls.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.App;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppFactory implements Factory<App> {
  private final AppModule module;

  public AppModule_ProvideAppFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public App get() {
    return provideApp(module);
  }

  public static AppModule_ProvideAppFactory create(AppModule module) {
    return new AppModule_ProvideAppFactory(module);
  }

  public static App provideApp(AppModule instance) {
    // A null App from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideApp());
  }
}
