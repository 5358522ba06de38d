/*
 * Supplies a DiscrepancyFilterManager through EnvironmentControlModule.provideDiscrepancyManager.
 * The same module type also serves the acts filter and environment control factories. With no
 * provider inputs, get() is a plain forward to the static helper and caches nothing.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.manager.environment_control_manager.DiscrepancyFilterManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnvironmentControlModule_ProvideDiscrepancyManagerFactory implements Factory<DiscrepancyFilterManager> {
  private final EnvironmentControlModule module;

  public EnvironmentControlModule_ProvideDiscrepancyManagerFactory(EnvironmentControlModule module) {
    this.module = module;
  }

  @Override
  public DiscrepancyFilterManager get() {
    return provideDiscrepancyManager(module);
  }

  public static EnvironmentControlModule_ProvideDiscrepancyManagerFactory create(EnvironmentControlModule module) {
    return new EnvironmentControlModule_ProvideDiscrepancyManagerFactory(module);
  }

  public static DiscrepancyFilterManager provideDiscrepancyManager(EnvironmentControlModule instance) {
    // A null DiscrepancyFilterManager raises a NullPointerException here rather than reaching an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideDiscrepancyManager());
  }
}
