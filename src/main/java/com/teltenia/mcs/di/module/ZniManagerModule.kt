/*
 * Provides the two Zni managers as component singletons: ZniStatusesManagerImpl receives the
 * Database and ZniStatusesApi, while ZniSearchManagerImpl is built without dependencies.
 */
package com.teltenia.mcs.di.module

import com.teltenia.mcs.domain_layer.database.Database
import com.teltenia.mcs.domain_layer.manager.zni_statuses.ZniSearchManager
import com.teltenia.mcs.domain_layer.manager.zni_statuses.ZniSearchManagerImpl
import com.teltenia.mcs.domain_layer.manager.zni_statuses.ZniStatusesManager
import com.teltenia.mcs.domain_layer.manager.zni_statuses.ZniStatusesManagerImpl
import com.teltenia.mcs.domain_layer.network.api.ZniStatusesApi

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(
    includes = [
        DatabaseModule::class,
        ApiModule::class
    ]
)
class ZniManagerModule {

    @Provides
    @Singleton
    fun provideZniStatusesManager(
        database: Database,
        api: ZniStatusesApi
    ): ZniStatusesManager =
        ZniStatusesManagerImpl(
            database,
            api
        )

    /**
     * Takes nothing from the graph, yet Singleton still makes all injections share one search
     * manager.
     */
    @Provides
    @Singleton
    fun provideZniSearchManager(): ZniSearchManager =
        ZniSearchManagerImpl()
}
