/*
 * Supplies a singleton VaccinationManager backed only by the VaccinationApi from ApiModule; no
 * database is involved, so VaccinationManagerImpl receives the API alone.
 */
package com.teltenia.mcs.di.module

import com.teltenia.mcs.domain_layer.manager.vaccination_manager.VaccinationManager
import com.teltenia.mcs.domain_layer.manager.vaccination_manager.VaccinationManagerImpl
import com.teltenia.mcs.domain_layer.network.api.VaccinationApi

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(includes = [ApiModule::class])
class VaccinationModule {

    @Provides
    @Singleton
    fun providesVaccinationManager(
        api: VaccinationApi
    ): VaccinationManager = VaccinationManagerImpl(api)
}
