/*
 * Binds the app review manager interface to an implementation backed by the Database that the
 * included DatabaseModule provides.
 */
package com.teltenia.mcs.di.module

import com.teltenia.mcs.domain_layer.database.Database
import com.teltenia.mcs.domain_layer.manager.app_review_manager.AppReviewManager
import com.teltenia.mcs.domain_layer.manager.app_review_manager.AppReviewManagerImpl
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module(includes = [DatabaseModule::class])
class AppReviewModule {

    /**
     * Reusable, unlike Singleton, lets Dagger build more than one instance.
     */
    @Provides
    @Reusable
    fun provideAppReviewManager(database: Database): AppReviewManager {
        return AppReviewManagerImpl(database)
    }
}
