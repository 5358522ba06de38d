/*
 * Creates a DocManager through DocModule.provideDocModule, supplying a DocApi fetched from the
 * held provider on each get() call. The static helper makes the module call and the null check.
 * Callers that already hold a module and a DocApi can get a DocManager from it without any
 * Provider.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.manager.doc_manager.DocManager;
import com.teltenia.mcs.domain_layer.network.api.DocApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DocModule_ProvideDocModuleFactory implements Factory<DocManager> {
  private final DocModule module;

  private final Provider<DocApi> apiProvider;

  public DocModule_ProvideDocModuleFactory(DocModule module, Provider<DocApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public DocManager get() {
    return provideDocModule(module, apiProvider.get());
  }

  public static DocModule_ProvideDocModuleFactory create(DocModule module, Provider<DocApi> apiProvider) {
    return new DocModule_ProvideDocModuleFactory(module, apiProvider);
  }

  public static DocManager provideDocModule(DocModule instance, DocApi api) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDocModule(api));
  }
}
