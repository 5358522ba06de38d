/*
 * Binds the app settings manager interface to an implementation that talks to MainApi, resolved
 * from the graph that includes ApiModule.
 */
package com.teltenia.mcs.di.module

import com.teltenia.mcs.domain_layer.manager.app_settings_manager.AppSettingsManager
import com.teltenia.mcs.domain_layer.manager.app_settings_manager.AppSettingsManagerImpl
import com.teltenia.mcs.domain_layer.network.api.MainApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(includes = [ApiModule::class])
class AppSettingsModule {

    /**
     * Singleton keeps one manager per component.
     */
    @Provides
    @Singleton
    fun provideAppSettingsModule(api: MainApi): AppSettingsManager {
        return AppSettingsManagerImpl(api)
    }
}
