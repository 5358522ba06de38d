/*
 * Supplies ServicesManagerImpl instances to Dagger from six providers: an Android Context, the
 * database, the services, staff and hardware-malfunction APIs, and a PushManager. The providers
 * are only stored at construction and are not resolved until get, so building the factory creates
 * no dependencies. get reads each provider once and forwards the values to newInstance, the single
 * place that calls the ServicesManagerImpl constructor, while create wraps the factory
 * constructor.
 */
package com.teltenia.mcs.domain_layer.manager.services_manager;

import android.content.Context;

import com.teltenia.mcs.domain_layer.database.Database;
import com.teltenia.mcs.domain_layer.manager.push_manager.PushManager;
import com.teltenia.mcs.domain_layer.network.api.HardwareMalfunctionApi;
import com.teltenia.mcs.domain_layer.network.api.ServicesApi;
import com.teltenia.mcs.domain_layer.network.api.StaffApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServicesManagerImpl_Factory implements Factory<ServicesManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Database> databaseProvider;

  private final Provider<ServicesApi> servicesApiProvider;

  private final Provider<StaffApi> staffApiProvider;

  private final Provider<HardwareMalfunctionApi> hardwareMalfunctionApiProvider;

  private final Provider<PushManager> pushManagerProvider;

  public ServicesManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<Database> databaseProvider, Provider<ServicesApi> servicesApiProvider,
      Provider<StaffApi> staffApiProvider,
      Provider<HardwareMalfunctionApi> hardwareMalfunctionApiProvider,
      Provider<PushManager> pushManagerProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.servicesApiProvider = servicesApiProvider;
    this.staffApiProvider = staffApiProvider;
    this.hardwareMalfunctionApiProvider = hardwareMalfunctionApiProvider;
    this.pushManagerProvider = pushManagerProvider;
  }

  @Override
  public ServicesManagerImpl get() {
    // Each call yields a new ServicesManagerImpl; providers are evaluated left to right in
    // constructor order, and one that throws stops construction before the object exists.
    return newInstance(contextProvider.get(), databaseProvider.get(), servicesApiProvider.get(), staffApiProvider.get(), hardwareMalfunctionApiProvider.get(), pushManagerProvider.get());
  }

  public static ServicesManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<Database> databaseProvider, Provider<ServicesApi> servicesApiProvider,
      Provider<StaffApi> staffApiProvider,
      Provider<HardwareMalfunctionApi> hardwareMalfunctionApiProvider,
      Provider<PushManager> pushManagerProvider) {
    return new ServicesManagerImpl_Factory(contextProvider, databaseProvider, servicesApiProvider, staffApiProvider, hardwareMalfunctionApiProvider, pushManagerProvider);
  }

  /**
   * Argument order must match the ServicesManagerImpl constructor because values are passed by
   * position; callers holding ready values can use this directly and skip the providers.
   */
  public static ServicesManagerImpl newInstance(Context context, Database database,
      ServicesApi servicesApi, StaffApi staffApi, HardwareMalfunctionApi hardwareMalfunctionApi,
      PushManager pushManager) {
    return new ServicesManagerImpl(context, database, servicesApi, staffApi, hardwareMalfunctionApi, pushManager);
  }
}
