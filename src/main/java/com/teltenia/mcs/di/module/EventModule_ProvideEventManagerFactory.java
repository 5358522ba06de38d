/*
 * Combines two API clients, a FeedApi and an EventApi, into an EventManager through
 * EventModule.provideEventManager. Each comes from its own typed provider, so the two are wired
 * separately. get() resolves FeedApi first and EventApi second, then hands both to the module in
 * that order. The factory keeps only its three references and returns whatever the module produces
 * on that call.
 */
package com.teltenia.mcs.di.module;

import com.teltenia.mcs.domain_layer.manager.event_manager.EventManager;
import com.teltenia.mcs.domain_layer.network.api.EventApi;
import com.teltenia.mcs.domain_layer.network.api.FeedApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EventModule_ProvideEventManagerFactory implements Factory<EventManager> {
  private final EventModule module;

  private final Provider<FeedApi> feedApiProvider;

  private final Provider<EventApi> eventApiProvider;

  public EventModule_ProvideEventManagerFactory(EventModule module, Provider<FeedApi> feedApiProvider, Provider<EventApi> eventApiProvider) {
    this.module = module;
    this.feedApiProvider = feedApiProvider;
    this.eventApiProvider = eventApiProvider;
  }

  @Override
  public EventManager get() {
    return provideEventManager(module, feedApiProvider.get(), eventApiProvider.get());
  }

  public static EventModule_ProvideEventManagerFactory create(EventModule module, Provider<FeedApi> feedApiProvider, Provider<EventApi> eventApiProvider) {
    return new EventModule_ProvideEventManagerFactory(module, feedApiProvider, eventApiProvider);
  }

  public static EventManager provideEventManager(EventModule instance, FeedApi feedApi, EventApi eventApi) {
    // A null EventManager triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideEventManager(feedApi, eventApi));
  }
}
