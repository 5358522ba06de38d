/*
 * Gives Dagger a WebSocketsIOManager by calling the module's provideWebSocketIOManager, which
 * takes no inputs, so only the module is stored.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.manager.web_sockets_io_manager.WebSocketsIOManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebSocketIOModule_ProvideWebSocketIOManagerFactory implements Factory<WebSocketsIOManager> {
  private final WebSocketIOModule module;

  public WebSocketIOModule_ProvideWebSocketIOManagerFactory(WebSocketIOModule module) {
    this.module = module;
  }

  @Override
  public WebSocketsIOManager get() {
    // The module is called again on each get(), and nothing here keeps the manager between calls.
    return provideWebSocketIOManager(module);
  }

  public static WebSocketIOModule_ProvideWebSocketIOManagerFactory create(WebSocketIOModule module) {
    return new WebSocketIOModule_ProvideWebSocketIOManagerFactory(module);
  }

  public static WebSocketsIOManager provideWebSocketIOManager(WebSocketIOModule instance) {
    // A null from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWebSocketIOManager());
  }
}
