/*
 * Supplies a HardwareMalfunctionManager built from two network APIs, a HardwareMalfunctionApi and
 * a StaffApi. get() takes both from their providers and passes them, with the module, to the
 * static provideHardwareMalfunctionManager. That method calls the module and rejects a null
 * result. Nothing is cached here, so every get() call resolves both providers and runs the module
 * method again.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.manager.hardware_malfunction_manager.HardwareMalfunctionManager;
import com.teltenia.mcs.domain_layer.network.api.HardwareMalfunctionApi;
import com.teltenia.mcs.domain_layer.network.api.StaffApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HardwareMalfunctionModule_ProvideHardwareMalfunctionManagerFactory implements Factory<HardwareMalfunctionManager> {
  private final HardwareMalfunctionModule module;

  private final Provider<HardwareMalfunctionApi> hardwareMalfunctionApiProvider;

  private final Provider<StaffApi> staffApiProvider;

  public HardwareMalfunctionModule_ProvideHardwareMalfunctionManagerFactory(HardwareMalfunctionModule module, Provider<HardwareMalfunctionApi> hardwareMalfunctionApiProvider, Provider<StaffApi> staffApiProvider) {
    this.module = module;
    this.hardwareMalfunctionApiProvider = hardwareMalfunctionApiProvider;
    this.staffApiProvider = staffApiProvider;
  }

  @Override
  public HardwareMalfunctionManager get() {
    return provideHardwareMalfunctionManager(module, hardwareMalfunctionApiProvider.get(), staffApiProvider.get());
  }

  /**
   * Static alternative to the constructor. It only stores the module and providers, and nothing is
   * resolved until get() is called.
   */
  public static HardwareMalfunctionModule_ProvideHardwareMalfunctionManagerFactory create(HardwareMalfunctionModule module, Provider<HardwareMalfunctionApi> hardwareMalfunctionApiProvider, Provider<StaffApi> staffApiProvider) {
    return new HardwareMalfunctionModule_ProvideHardwareMalfunctionManagerFactory(module, hardwareMalfunctionApiProvider, staffApiProvider);
  }

  public static HardwareMalfunctionManager provideHardwareMalfunctionManager(HardwareMalfunctionModule instance, HardwareMalfunctionApi hardwareMalfunctionApi, StaffApi staffApi) {
    // Throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideHardwareMalfunctionManager(hardwareMalfunctionApi, staffApi));
  }
}
