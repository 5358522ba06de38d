/*
 * Supplies the employee service manager, built on EmployeeServiceApi alone. Unlike EmployeeModule
 * it takes no Database, so only ApiModule is included.
 */
package com.teltenia.mcs.di.module

import com.teltenia.mcs.domain_layer.manager.employee_service_manager.EmployeeServiceManager
import com.teltenia.mcs.domain_layer.manager.employee_service_manager.EmployeeServiceManagerImpl
import com.teltenia.mcs.domain_layer.network.api.EmployeeServiceApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(includes = [ApiModule::class])
class EmployeeServiceModule {

    /**
     * Singleton scope shares this instance across the component.
     */
    @Provides
    @Singleton
    fun provideEmployeeServiceManager(api: EmployeeServiceApi): EmployeeServiceManager {
        return EmployeeServiceManagerImpl(api)
    }
}
