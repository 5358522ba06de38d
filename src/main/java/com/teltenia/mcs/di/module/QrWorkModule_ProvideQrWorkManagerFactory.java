/*
 * Supplies a QrWorkManager by passing a QrWorkApi, taken from its provider on each get() call, to
 * QrWorkModule.provideQrWorkManager.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.manager.qr_work_manager.QrWorkManager;
import com.teltenia.mcs.domain_layer.network.api.QrWorkApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class QrWorkModule_ProvideQrWorkManagerFactory implements Factory<QrWorkManager> {
  private final QrWorkModule module;

  private final Provider<QrWorkApi> apiProvider;

  public QrWorkModule_ProvideQrWorkManagerFactory(QrWorkModule module, Provider<QrWorkApi> apiProvider) {
    this.module = module;
    // Only references are stored, and nothing is resolved at construction.
    this.apiProvider = apiProvider;
  }

  @Override
  public QrWorkManager get() {
    // The module method runs on every call, since this class holds no cached manager.
    return provideQrWorkManager(module, apiProvider.get());
  }

  public static QrWorkModule_ProvideQrWorkManagerFactory create(QrWorkModule module, Provider<QrWorkApi> apiProvider) {
    return new QrWorkModule_ProvideQrWorkManagerFactory(module, apiProvider);
  }

  public static QrWorkManager provideQrWorkManager(QrWorkModule instance, QrWorkApi api) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideQrWorkManager(api));
  }
}
