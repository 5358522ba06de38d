/*
 * Supplies a TooltipsManager made by the module's provideTooltipManager from a Database that a
 * provider yields when get() is called.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.database.Database;
import com.teltenia.mcs.domain_layer.manager.tooltips_manager.TooltipsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TooltipModule_ProvideTooltipManagerFactory implements Factory<TooltipsManager> {
  private final TooltipModule module;

  private final Provider<Database> databaseProvider;

  public TooltipModule_ProvideTooltipManagerFactory(TooltipModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TooltipsManager get() {
    // No instance is kept, so each call goes through the module again.
    return provideTooltipManager(module, databaseProvider.get());
  }

  public static TooltipModule_ProvideTooltipManagerFactory create(TooltipModule module, Provider<Database> databaseProvider) {
    return new TooltipModule_ProvideTooltipManagerFactory(module, databaseProvider);
  }

  public static TooltipsManager provideTooltipManager(TooltipModule instance, Database database) {
    // Callers that already hold a Database can use this directly. A null result from the module
    // throws a NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideTooltipManager(database));
  }
}
