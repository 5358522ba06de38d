/*
 * Binds the HR consultations manager interface to an implementation over HrConsultationsApi,
 * resolved from the graph that includes ApiModule.
 */
package com.teltenia.mcs.di.module

import com.teltenia.mcs.domain_layer.manager.hr_consultations_manager.HrConsultationsManager
import com.teltenia.mcs.domain_layer.manager.hr_consultations_manager.HrConsultationsManagerImpl
import com.teltenia.mcs.domain_layer.network.api.HrConsultationsApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(includes = [ApiModule::class])
class HrConsultationsModule {

    /**
     * Scoped as Singleton, so one instance serves the whole component.
     */
    @Provides
    @Singleton
    fun provideHrConsultationManager(api: HrConsultationsApi): HrConsultationsManager {
        return HrConsultationsManagerImpl(api)
    }
}
