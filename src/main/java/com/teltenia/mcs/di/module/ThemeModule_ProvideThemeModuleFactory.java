/*
 * Produces a ThemeManager by resolving a Database, a UserApi, an EventApi and an Android Context
 * from providers on each get() and handing them, in that order, to the module's
 * provideThemeModule. The constructor and create only store the module and the four providers. The
 * static method makes the call and rejects a null result.
 */
package com.teltenia.mcs.di.module;

import android.content.Context;
import com.teltenia.mcs.domain_layer.database.Database;
import com.teltenia.mcs.domain_layer.manager.theme_manager.ThemeManager;
import com.teltenia.mcs.domain_layer.network.api.EventApi;
import com.teltenia.mcs.domain_layer.network.api.UserApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ThemeModule_ProvideThemeModuleFactory implements Factory<ThemeManager> {
  private final ThemeModule module;

  private final Provider<Database> databaseProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<EventApi> eventApiProvider;

  /**
   * Which Context this yields depends on the binding behind the provider, not on this class.
   */
  private final Provider<Context> contextProvider;

  public ThemeModule_ProvideThemeModuleFactory(ThemeModule module, Provider<Database> databaseProvider, Provider<UserApi> userApiProvider, Provider<EventApi> eventApiProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.userApiProvider = userApiProvider;
    this.eventApiProvider = eventApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ThemeManager get() {
    // The four providers are queried left to right each time, so the module method runs once per
    // call with freshly resolved arguments.
    return provideThemeModule(module, databaseProvider.get(), userApiProvider.get(), eventApiProvider.get(), contextProvider.get());
  }

  public static ThemeModule_ProvideThemeModuleFactory create(ThemeModule module, Provider<Database> databaseProvider, Provider<UserApi> userApiProvider, Provider<EventApi> eventApiProvider, Provider<Context> contextProvider) {
    return new ThemeModule_ProvideThemeModuleFactory(module, databaseProvider, userApiProvider, eventApiProvider, contextProvider);
  }

  public static ThemeManager provideThemeModule(ThemeModule instance, Database database, UserApi userApi, EventApi eventApi, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideThemeModule(database, userApi, eventApi, context));
  }
}
