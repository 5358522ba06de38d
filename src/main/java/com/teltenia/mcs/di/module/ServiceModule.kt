/*
 * Binds ServiceManager to a single ServiceManagerImpl built over the Database from DatabaseModule;
 * Dagger keys this binding on the ServiceManager return type, whatever the method is called.
 */
package com.teltenia.mcs.di.module

import com.teltenia.mcs.domain_layer.database.Database
import com.teltenia.mcs.domain_layer.manager.service_manager.ServiceManager
import com.teltenia.mcs.domain_layer.manager.service_manager.ServiceManagerImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(includes = [DatabaseModule::class])
class ServiceModule {

    @Provides
    @Singleton
    fun provideServiceModule(
        database: Database
    ): ServiceManager = ServiceManagerImpl(database)
}
