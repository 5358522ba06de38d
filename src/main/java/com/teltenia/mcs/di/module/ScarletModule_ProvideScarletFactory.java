/*
 * Gives Dagger a Scarlet.Builder by calling the module's provideScarlet with no other inputs. Each
 * get() makes that call again and rejects a null result with a NullPointerException.
 */
package com.teltenia.mcs.di.module;

import com.tinder.scarlet.Scarlet;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScarletModule_ProvideScarletFactory implements Factory<Scarlet.Builder> {
  private final ScarletModule module;

  public ScarletModule_ProvideScarletFactory(ScarletModule module) {
    this.module = module;
  }

  @Override
  public Scarlet.Builder get() {
    // No dependencies are needed, so only the module is stored and passed.
    return provideScarlet(module);
  }

  public static ScarletModule_ProvideScarletFactory create(ScarletModule module) {
    return new ScarletModule_ProvideScarletFactory(module);
  }

  public static Scarlet.Builder provideScarlet(ScarletModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideScarlet());
  }
}
