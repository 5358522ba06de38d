/*
 * Supplies a TrustManager array by calling HttpClientModule.provideTrustManager with no other
 * inputs.
 */
package com.teltenia.mcs.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.net.ssl.TrustManager;

public final class HttpClientModule_ProvideTrustManagerFactory implements Factory<TrustManager[]> {
  private final HttpClientModule module;

  public HttpClientModule_ProvideTrustManagerFactory(HttpClientModule module) {
    this.module = module;
  }

  @Override
  public TrustManager[] get() {
    // Each call asks the module again, and nothing is stored here.
    return provideTrustManager(module);
  }

  public static HttpClientModule_ProvideTrustManagerFactory create(HttpClientModule module) {
    return new HttpClientModule_ProvideTrustManagerFactory(module);
  }

  public static TrustManager[] provideTrustManager(HttpClientModule instance) {
    // A null array causes a NullPointerException, while an empty array still passes this check.
    return Preconditions.checkNotNullFromProvides(instance.provideTrustManager());
  }
}
