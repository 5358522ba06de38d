/*
 * Provides a singleton SurveyManager by wrapping the SurveyApi obtained through ApiModule in
 * SurveyManagerImpl; each injection site shares that one instance.
 */
package com.teltenia.mcs.di.module

import com.teltenia.mcs.domain_layer.manager.survey_manager.SurveyManager
import com.teltenia.mcs.domain_layer.manager.survey_manager.SurveyManagerImpl
import com.teltenia.mcs.domain_layer.network.api.SurveyApi

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(includes = [ApiModule::class])
class SurveyModule {

    @Singleton
    @Provides
    fun provideSurveyModule(
        api: SurveyApi
    ): SurveyManager = SurveyManagerImpl(api)
}
