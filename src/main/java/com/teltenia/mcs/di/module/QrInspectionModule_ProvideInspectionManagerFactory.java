/*
 * Supplies a QrInspectionManager by passing a QrInspectionApi, taken from its provider, to
 * QrInspectionModule.provideInspectionManager.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.manager.qrInspectionManager.QrInspectionManager;
import com.teltenia.mcs.domain_layer.network.api.QrInspectionApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class QrInspectionModule_ProvideInspectionManagerFactory implements Factory<QrInspectionManager> {
  private final QrInspectionModule module;

  private final Provider<QrInspectionApi> apiProvider;

  public QrInspectionModule_ProvideInspectionManagerFactory(QrInspectionModule module, Provider<QrInspectionApi> apiProvider) {
    this.module = module;
    // The api provider is stored unresolved, so the api is requested only when get() runs.
    this.apiProvider = apiProvider;
  }

  @Override
  public QrInspectionManager get() {
    // No result is kept, so each call asks the module for a new manager.
    return provideInspectionManager(module, apiProvider.get());
  }

  public static QrInspectionModule_ProvideInspectionManagerFactory create(QrInspectionModule module, Provider<QrInspectionApi> apiProvider) {
    return new QrInspectionModule_ProvideInspectionManagerFactory(module, apiProvider);
  }

  public static QrInspectionManager provideInspectionManager(QrInspectionModule instance, QrInspectionApi api) {
    // Callable directly with a ready api, and throws NullPointerException if the module returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideInspectionManager(api));
  }
}
