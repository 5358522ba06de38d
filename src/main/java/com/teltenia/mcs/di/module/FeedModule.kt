/*
 * Provides the feed manager from the Database and FeedApi. It pulls in DatabaseModule and
 * ApiModule so that both parameters resolve.
 */
package com.teltenia.mcs.di.module

import com.teltenia.mcs.domain_layer.database.Database
import com.teltenia.mcs.domain_layer.manager.feed_manager.FeedManager
import com.teltenia.mcs.domain_layer.manager.feed_manager.FeedManagerImpl
import com.teltenia.mcs.domain_layer.network.api.FeedApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(includes = [DatabaseModule::class, ApiModule::class])
class FeedModule {

    /**
     * Scoped once per component, like the other managers here.
     */
    @Provides
    @Singleton
    fun provideFeedManager(database: Database, api: FeedApi): FeedManager {
        return FeedManagerImpl(database, api)
    }
}
