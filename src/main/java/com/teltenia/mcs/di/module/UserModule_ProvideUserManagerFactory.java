/*
 * Supplies a UserManager, built by the module's provideUserManager from six inputs: the App, a
 * Database, and the UserApi, ReleaseNotesApi, BlitzApi and MainApi, each taken from its own
 * provider when get() runs. The constructor and create just store the module and the six
 * providers. The static method makes the module call and throws a NullPointerException on a null
 * result.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.App;
import com.teltenia.mcs.domain_layer.database.Database;
import com.teltenia.mcs.domain_layer.manager.user_manager.UserManager;
import com.teltenia.mcs.domain_layer.network.api.BlitzApi;
import com.teltenia.mcs.domain_layer.network.api.MainApi;
import com.teltenia.mcs.domain_layer.network.api.ReleaseNotesApi;
import com.teltenia.mcs.domain_layer.network.api.UserApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserModule_ProvideUserManagerFactory implements Factory<UserManager> {
  private final UserModule module;

  /**
   * The application object arrives through a provider like the other inputs, so it is resolved
   * only when a UserManager is requested.
   */
  private final Provider<App> appProvider;

  private final Provider<Database> databaseProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<ReleaseNotesApi> releaseNotesApiProvider;

  private final Provider<BlitzApi> blitzApiProvider;

  private final Provider<MainApi> mainApiProvider;

  public UserModule_ProvideUserManagerFactory(UserModule module, Provider<App> appProvider, Provider<Database> databaseProvider, Provider<UserApi> userApiProvider, Provider<ReleaseNotesApi> releaseNotesApiProvider, Provider<BlitzApi> blitzApiProvider, Provider<MainApi> mainApiProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.databaseProvider = databaseProvider;
    this.userApiProvider = userApiProvider;
    this.releaseNotesApiProvider = releaseNotesApiProvider;
    this.blitzApiProvider = blitzApiProvider;
    this.mainApiProvider = mainApiProvider;
  }

  @Override
  public UserManager get() {
    // Providers are resolved left to right, App first and MainApi last, on every call. Because the
    // six parameter types all differ, passing them in the wrong order would fail to compile.
    return provideUserManager(module, appProvider.get(), databaseProvider.get(), userApiProvider.get(), releaseNotesApiProvider.get(), blitzApiProvider.get(), mainApiProvider.get());
  }

  public static UserModule_ProvideUserManagerFactory create(UserModule module, Provider<App> appProvider, Provider<Database> databaseProvider, Provider<UserApi> userApiProvider, Provider<ReleaseNotesApi> releaseNotesApiProvider, Provider<BlitzApi> blitzApiProvider, Provider<MainApi> mainApiProvider) {
    return new UserModule_ProvideUserManagerFactory(module, appProvider, databaseProvider, userApiProvider, releaseNotesApiProvider, blitzApiProvider, mainApiProvider);
  }

  public static UserManager provideUserManager(UserModule instance, App app, Database database, UserApi userApi, ReleaseNotesApi releaseNotesApi, BlitzApi blitzApi, MainApi mainApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserManager(app, database, userApi, releaseNotesApi, blitzApi, mainApi));
  }
}
