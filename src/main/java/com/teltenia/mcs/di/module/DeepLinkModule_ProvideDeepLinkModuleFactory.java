/*
 * Returns a DeepLinkManager from DeepLinkModule.provideDeepLinkModule. The factory takes no other
 * inputs, so get() forwards straight through the static helper and keeps nothing.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.manager.deep_link_manager.DeepLinkManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeepLinkModule_ProvideDeepLinkModuleFactory implements Factory<DeepLinkManager> {
  private final DeepLinkModule module;

  public DeepLinkModule_ProvideDeepLinkModuleFactory(DeepLinkModule module) {
    this.module = module;
  }

  @Override
  public DeepLinkManager get() {
    return provideDeepLinkModule(module);
  }

  public static DeepLinkModule_ProvideDeepLinkModuleFactory create(DeepLinkModule module) {
    return new DeepLinkModule_ProvideDeepLinkModuleFactory(module);
  }

  public static DeepLinkManager provideDeepLinkModule(DeepLinkModule instance) {
    // The null check turns a null manager into a NullPointerException at this call.
    return Preconditions.checkNotNullFromProvides(instance.provideDeepLinkModule());
  }
}
