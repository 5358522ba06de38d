/*
 * Provides the employee manager, which combines the Database from DatabaseModule with EmployeeApi
 * from the graph that ApiModule extends. Both includes are needed to satisfy its two parameters.
 */
package com.teltenia.mcs.di.module

import com.teltenia.mcs.domain_layer.database.Database
import com.teltenia.mcs.domain_layer.manager.employee_manager.EmployeeManager
import com.teltenia.mcs.domain_layer.manager.employee_manager.EmployeeManagerImpl
import com.teltenia.mcs.domain_layer.network.api.EmployeeApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(includes = [DatabaseModule::class, ApiModule::class])
class EmployeeModule {

    /**
     * Kept as one instance per component.
     */
    @Provides
    @Singleton
    fun provideEmployeeManager(database: Database, api: EmployeeApi): EmployeeManager {
        return EmployeeManagerImpl(database, api)
    }
}
