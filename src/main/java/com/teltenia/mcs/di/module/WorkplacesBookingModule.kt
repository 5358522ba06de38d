/*
 * Binds WorkplacesBookingManager to WorkplacesBookingManagerImpl as a component singleton, built
 * from the graph's Database and WorkplacesBookingApi.
 */
package com.teltenia.mcs.di.module

import com.teltenia.mcs.domain_layer.database.Database
import com.teltenia.mcs.domain_layer.manager.workplaces_booking.WorkplacesBookingManager
import com.teltenia.mcs.domain_layer.manager.workplaces_booking.WorkplacesBookingManagerImpl
import com.teltenia.mcs.domain_layer.network.api.WorkplacesBookingApi

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(
    includes = [
        DatabaseModule::class,
        ApiModule::class
    ]
)
class WorkplacesBookingModule {

    @Provides
    @Singleton
    fun provideWorkplacesBookingManager(
        database: Database,
        api: WorkplacesBookingApi
    ): WorkplacesBookingManager =
        WorkplacesBookingManagerImpl(
            api,
            database
        )
}
