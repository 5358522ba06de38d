/*
 * Dagger module that supplies an AiManager, built as AiManagerImpl over the AiApi that the
 * included ApiModule provides.
 */
package com.teltenia.mcs.di.module

import com.teltenia.mcs.domain_layer.manager.ai_manager.AiManager
import com.teltenia.mcs.domain_layer.manager.ai_manager.AiManagerImpl
import com.teltenia.mcs.domain_layer.network.api.AiApi

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(includes = [ApiModule::class])
class AiModule {

	/**
	 * Singleton scope means all injections in the component share this one manager.
	 */
	@Provides
	@Singleton
	fun provideAiModule(api: AiApi): AiManager {
		return AiManagerImpl(api)
	}
}
