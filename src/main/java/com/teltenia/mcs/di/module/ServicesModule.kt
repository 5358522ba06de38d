/*
 * Maps ServicesManager to ServicesManagerImpl with @Binds, so no instance is created here; Dagger
 * must construct ServicesManagerImpl itself, and the @Singleton scope keeps one shared instance.
 */
package com.teltenia.mcs.di.module

import com.teltenia.mcs.domain_layer.manager.services_manager.ServicesManager
import com.teltenia.mcs.domain_layer.manager.services_manager.ServicesManagerImpl

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module(includes = [DatabaseModule::class, AppModule::class, ApiModule::class])
interface ServicesModule {

    @Singleton
    @Binds
    fun bindServicesManager(impl: ServicesManagerImpl): ServicesManager
}
