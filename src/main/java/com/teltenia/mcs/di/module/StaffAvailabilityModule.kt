/*
 * Provides one shared StaffAvailabilityManager built only from StaffApi. Although the method is
 * named like a binding, it is a @Provides method that calls the StaffAvailabilityManagerImpl
 * constructor directly, so that constructor's parameters must match this call.
 */
package com.teltenia.mcs.di.module

import com.teltenia.mcs.domain_layer.manager.staff_availability_manager.StaffAvailabilityManager
import com.teltenia.mcs.domain_layer.manager.staff_availability_manager.StaffAvailabilityManagerImpl
import com.teltenia.mcs.domain_layer.network.api.StaffApi

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(includes = [DatabaseModule::class, AppModule::class, ApiModule::class])
class StaffAvailabilityModule {

    @Singleton
    @Provides
    fun bindStaffAvailabilityManager(
        api: StaffApi
    ): StaffAvailabilityManager = StaffAvailabilityManagerImpl(api)
}
