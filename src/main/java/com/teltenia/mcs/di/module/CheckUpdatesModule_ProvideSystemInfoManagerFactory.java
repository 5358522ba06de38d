/*
 * Produces a SystemInfoManager from an Android Context, using the same CheckUpdatesModule type
 * that backs the update-check factory. get() pulls the Context from its provider and passes it to
 * the module's provideSystemInfoManager, and the static helper then rejects a null result. No
 * state is kept between calls beyond the module and provider references.
 */
package com.teltenia.mcs.di.module;

import android.content.Context;
import com.teltenia.mcs.domain_layer.manager.system_info_manager.SystemInfoManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CheckUpdatesModule_ProvideSystemInfoManagerFactory implements Factory<SystemInfoManager> {
  private final CheckUpdatesModule module;

  private final Provider<Context> contextProvider;

  public CheckUpdatesModule_ProvideSystemInfoManagerFactory(CheckUpdatesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SystemInfoManager get() {
    return provideSystemInfoManager(module, contextProvider.get());
  }

  public static CheckUpdatesModule_ProvideSystemInfoManagerFactory create(CheckUpdatesModule module, Provider<Context> contextProvider) {
    return new CheckUpdatesModule_ProvideSystemInfoManagerFactory(module, contextProvider);
  }

  public static SystemInfoManager provideSystemInfoManager(CheckUpdatesModule instance, Context context) {
    // A null SystemInfoManager is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSystemInfoManager(context));
  }
}
