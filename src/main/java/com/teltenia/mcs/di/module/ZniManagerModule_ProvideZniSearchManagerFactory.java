/*
 * Supplies a ZniSearchManager to the dependency graph by calling
 * ZniManagerModule.provideZniSearchManager, which takes no inputs. get() forwards to the static
 * provideZniSearchManager, so each call asks the module again. A null from the module makes
 * checkNotNullFromProvides throw instead of handing null onward.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.manager.zni_statuses.ZniSearchManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZniManagerModule_ProvideZniSearchManagerFactory implements Factory<ZniSearchManager> {
  private final ZniManagerModule module;

  public ZniManagerModule_ProvideZniSearchManagerFactory(ZniManagerModule module) {
    this.module = module;
  }

  @Override
  public ZniSearchManager get() {
    return provideZniSearchManager(module);
  }

  public static ZniManagerModule_ProvideZniSearchManagerFactory create(ZniManagerModule module) {
    return new ZniManagerModule_ProvideZniSearchManagerFactory(module);
  }

  public static ZniSearchManager provideZniSearchManager(ZniManagerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideZniSearchManager());
  }
}
