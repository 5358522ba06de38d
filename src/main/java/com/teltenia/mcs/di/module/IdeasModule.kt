/*
 * Provides one IdeasManager for the component, built as IdeasManagerImpl from the App, the
 * Database from DatabaseModule and the BankIdeaApi from ApiModule.
 */
package com.teltenia.mcs.di.module

import com.teltenia.mcs.App
import com.teltenia.mcs.domain_layer.database.Database
import com.teltenia.mcs.domain_layer.manager.ideas_manager.IdeasManager
import com.teltenia.mcs.domain_layer.manager.ideas_manager.IdeasManagerImpl
import com.teltenia.mcs.domain_layer.network.api.BankIdeaApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(includes = [DatabaseModule::class, ApiModule::class])
class IdeasModule {

    /**
     * Dagger matches on the return type, so the method name has no effect.
     */
    @Provides
    @Singleton
    fun provideIdeasModule(
        app: App,
        database: Database,
        api: BankIdeaApi
    ): IdeasManager {
        return IdeasManagerImpl(
            app = app,
            database = database,
            bankIdeaApi = api
        )
    }
}
