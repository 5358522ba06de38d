/*
 * Builds CertificatesManager instances for injection. get() resolves a CertificatesApi from the
 * held provider and delegates to the static provideCertificatesManager, which calls
 * CertificatesModule and enforces a non-null result. Callers that already hold a module and an API
 * can call that static method directly and skip the provider.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.manager.certificates_manager.CertificatesManager;
import com.teltenia.mcs.domain_layer.network.api.CertificatesApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CertificatesModule_ProvideCertificatesManagerFactory implements Factory<CertificatesManager> {
  private final CertificatesModule module;

  private final Provider<CertificatesApi> apiProvider;

  public CertificatesModule_ProvideCertificatesManagerFactory(CertificatesModule module, Provider<CertificatesApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public CertificatesManager get() {
    // The API is fetched on every call, so if the provider creates new objects, each manager
    // receives its own API.
    return provideCertificatesManager(module, apiProvider.get());
  }

  public static CertificatesModule_ProvideCertificatesManagerFactory create(CertificatesModule module, Provider<CertificatesApi> apiProvider) {
    return new CertificatesModule_ProvideCertificatesManagerFactory(module, apiProvider);
  }

  public static CertificatesManager provideCertificatesManager(CertificatesModule instance, CertificatesApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideCertificatesManager(api));
  }
}
