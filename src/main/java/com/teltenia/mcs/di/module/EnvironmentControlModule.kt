/*
 * Provides three environment control singletons. The main manager is built on
 * EnvironmentControlApi and the Database. The discrepancy and acts filter managers take no
 * dependencies. Because each filter manager is a singleton, every class that injects one within
 * the component gets the same object.
 */
package com.teltenia.mcs.di.module

import com.teltenia.mcs.domain_layer.database.Database
import com.teltenia.mcs.domain_layer.manager.environment_control_manager.ActsFilterManager
import com.teltenia.mcs.domain_layer.manager.environment_control_manager.ActsFilterManagerImpl
import com.teltenia.mcs.domain_layer.manager.environment_control_manager.DiscrepancyFilterManager
import com.teltenia.mcs.domain_layer.manager.environment_control_manager.DiscrepancyFilterManagerImpl
import com.teltenia.mcs.domain_layer.manager.environment_control_manager.EnvironmentControlManager
import com.teltenia.mcs.domain_layer.manager.environment_control_manager.EnvironmentControlManagerImpl
import com.teltenia.mcs.domain_layer.network.api.EnvironmentControlApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(includes = [DatabaseModule::class, ApiModule::class])
class EnvironmentControlModule {

    @Provides
    @Singleton
    fun provideEnvironmentControlManager(api: EnvironmentControlApi, database: Database): EnvironmentControlManager {
        return EnvironmentControlManagerImpl(api, database)
    }

    /**
     * Built without arguments; the Singleton scope is the only thing that makes all callers see
     * the same filter object.
     */
    @Provides
    @Singleton
    fun provideDiscrepancyManager(): DiscrepancyFilterManager {
        return DiscrepancyFilterManagerImpl()
    }

    /**
     * Follows the discrepancy filter's pattern: no dependencies and one instance per component.
     */
    @Provides
    @Singleton
    fun provideActsFilterManager(): ActsFilterManager {
        return ActsFilterManagerImpl()
    }
}
