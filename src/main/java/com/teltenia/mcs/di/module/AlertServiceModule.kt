/*
 * Dagger module that gives the graph an AlertServiceManager, built as AlertServiceManagerImpl over
 * the AlertServiceApi from ApiModule.
 */
package com.teltenia.mcs.di.module

import com.teltenia.mcs.domain_layer.manager.alert_service_manager.AlertServiceManager
import com.teltenia.mcs.domain_layer.manager.alert_service_manager.AlertServiceManagerImpl
import com.teltenia.mcs.domain_layer.network.api.AlertServiceApi

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(includes = [ApiModule::class])
class AlertServiceModule {
		
		/**
		 * Singleton scope: the component builds one manager here and every injection point shares
		 * it.
		 */
		@Provides
		@Singleton
		fun provideAlertServiceManager(api: AlertServiceApi): AlertServiceManager {
				return AlertServiceManagerImpl(api)
		}
}
