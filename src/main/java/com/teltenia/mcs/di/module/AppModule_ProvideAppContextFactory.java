/*
 * Exposes the Android Context returned by AppModule.provideAppContext as a Dagger Factory. It has
 * no provider inputs, so get() simply forwards to the module each time.
 */
package com.teltenia.mcs.di.module;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideAppContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideAppContext(module);
  }

  public static AppModule_ProvideAppContextFactory create(AppModule module) {
    return new AppModule_ProvideAppContextFactory(module);
  }

  public static Context provideAppContext(AppModule instance) {
    // The not-null check makes a null Context fail at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideAppContext());
  }
}
