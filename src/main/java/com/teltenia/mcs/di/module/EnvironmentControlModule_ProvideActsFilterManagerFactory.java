/*
 * Hands out ActsFilterManager values from EnvironmentControlModule.provideActsFilterManager. It
 * needs only the module, so get() forwards straight to the static helper without any provider, and
 * each call asks the module again.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.manager.environment_control_manager.ActsFilterManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnvironmentControlModule_ProvideActsFilterManagerFactory implements Factory<ActsFilterManager> {
  private final EnvironmentControlModule module;

  public EnvironmentControlModule_ProvideActsFilterManagerFactory(EnvironmentControlModule module) {
    this.module = module;
  }

  @Override
  public ActsFilterManager get() {
    return provideActsFilterManager(module);
  }

  public static EnvironmentControlModule_ProvideActsFilterManagerFactory create(EnvironmentControlModule module) {
    return new EnvironmentControlModule_ProvideActsFilterManagerFactory(module);
  }

  public static ActsFilterManager provideActsFilterManager(EnvironmentControlModule instance) {
    // The module's return value must not be null, or a NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(instance.provideActsFilterManager());
  }
}
