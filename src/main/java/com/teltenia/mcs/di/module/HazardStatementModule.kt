/*
 * Provides the hazard statement manager from the Database and HazardStatementApi. It includes
 * DatabaseModule for the first and ApiModule for the second.
 */
package com.teltenia.mcs.di.module

import com.teltenia.mcs.domain_layer.database.Database
import com.teltenia.mcs.domain_layer.manager.hazard_statement_manager.HazardStatementManager
import com.teltenia.mcs.domain_layer.manager.hazard_statement_manager.HazardStatementManagerImpl
import com.teltenia.mcs.domain_layer.network.api.HazardStatementApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(includes = [DatabaseModule::class, ApiModule::class])
class HazardStatementModule {

    /**
     * Singleton scope gives every injection in the component the same manager.
     */
    @Provides
    @Singleton
    fun provideHazardStatementManager(database: Database, api: HazardStatementApi): HazardStatementManager {
        return HazardStatementManagerImpl(database, api)
    }
}
