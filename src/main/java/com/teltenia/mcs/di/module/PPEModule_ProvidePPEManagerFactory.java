/*
 * Supplies a PPEManager whose only input besides the module is a UserApi, fetched from its
 * provider on each get() call.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.manager.ppe_manager.PPEManager;
import com.teltenia.mcs.domain_layer.network.api.UserApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PPEModule_ProvidePPEManagerFactory implements Factory<PPEManager> {
  private final PPEModule module;

  /**
   * The dependency is the UserApi type, and no separate PPE-specific api is taken.
   */
  private final Provider<UserApi> apiProvider;

  public PPEModule_ProvidePPEManagerFactory(PPEModule module, Provider<UserApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public PPEManager get() {
    // Each call runs the module method again with a freshly resolved api.
    return providePPEManager(module, apiProvider.get());
  }

  public static PPEModule_ProvidePPEManagerFactory create(PPEModule module, Provider<UserApi> apiProvider) {
    return new PPEModule_ProvidePPEManagerFactory(module, apiProvider);
  }

  public static PPEManager providePPEManager(PPEModule instance, UserApi api) {
    // A null result from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePPEManager(api));
  }
}
