/*
 * Provides the event manager, which takes two APIs, FeedApi and EventApi, both resolved through
 * the included ApiModule.
 */
package com.teltenia.mcs.di.module

import com.teltenia.mcs.domain_layer.manager.event_manager.EventManager
import com.teltenia.mcs.domain_layer.manager.event_manager.EventManagerImpl
import com.teltenia.mcs.domain_layer.network.api.EventApi
import com.teltenia.mcs.domain_layer.network.api.FeedApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(includes = [ApiModule::class])
class EventModule {

    /**
     * FeedModule's provider takes the same FeedApi type.
     */
    @Provides
    @Singleton
    fun provideEventManager(feedApi: FeedApi, eventApi: EventApi): EventManager {
        return EventManagerImpl(feedApi, eventApi)
    }
}
