/*
 * Exposes the business trips manager to Dagger, wrapping the BusinessTripsApi resolved through the
 * included ApiModule.
 */
package com.teltenia.mcs.di.module

import com.teltenia.mcs.domain_layer.manager.business_trips_manager.BusinessTripsManager
import com.teltenia.mcs.domain_layer.manager.business_trips_manager.BusinessTripsManagerImpl
import com.teltenia.mcs.domain_layer.network.api.BusinessTripsApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(includes = [ApiModule::class])
class BusinessTripsModule {

    /**
     * Singleton scope makes every injection within one component share this single manager
     * instance.
     */
    @Provides
    @Singleton
    fun provideBusinessTripsManager(api: BusinessTripsApi): BusinessTripsManager {
        return BusinessTripsManagerImpl(api)
    }
}
