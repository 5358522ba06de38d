/*
 * Provides the singleton VacationManager by handing the Database from DatabaseModule and the
 * VacationApi from ApiModule to VacationManagerImpl; one instance serves the whole component once
 * it is first requested.
 */
package com.teltenia.mcs.di.module

import com.teltenia.mcs.domain_layer.database.Database
import com.teltenia.mcs.domain_layer.manager.vacation_manager.VacationManager
import com.teltenia.mcs.domain_layer.manager.vacation_manager.VacationManagerImpl
import com.teltenia.mcs.domain_layer.network.api.VacationApi

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(includes = [DatabaseModule::class, ApiModule::class])
class VacationModule {

    @Provides
    @Singleton
    fun provideVacationManager(
        database: Database,
        vacationApi: VacationApi
    ): VacationManager = VacationManagerImpl(database, vacationApi)
}
