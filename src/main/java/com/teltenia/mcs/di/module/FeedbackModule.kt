/*
 * Binds the feedback manager to an implementation that holds both the Database and FeedbackApi,
 * taken from the two included modules.
 */
package com.teltenia.mcs.di.module

import com.teltenia.mcs.domain_layer.database.Database
import com.teltenia.mcs.domain_layer.manager.feedback_manager.FeedbackManager
import com.teltenia.mcs.domain_layer.manager.feedback_manager.FeedbackManagerImpl
import com.teltenia.mcs.domain_layer.network.api.FeedbackApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(includes = [DatabaseModule::class, ApiModule::class])
class FeedbackModule {

    /**
     * Singleton scope returns the same manager to every injection point in the component.
     */
    @Provides
    @Singleton
    fun provideFeedbackModule(database: Database, api: FeedbackApi): FeedbackManager {
        return FeedbackManagerImpl(database, api)
    }
}
