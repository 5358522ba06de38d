/*
 * Supplies two independent singletons: an update checker built on UpdatesApi and a system info
 * manager built on an Android Context. Neither provider uses the other's result.
 */
package com.teltenia.mcs.di.module

import android.content.Context
import com.teltenia.mcs.domain_layer.manager.check_update_manager.CheckUpdatesManager
import com.teltenia.mcs.domain_layer.manager.check_update_manager.CheckUpdatesManagerImpl
import com.teltenia.mcs.domain_layer.manager.system_info_manager.SystemInfoManager
import com.teltenia.mcs.domain_layer.manager.system_info_manager.SystemInfoManagerImpl
import com.teltenia.mcs.domain_layer.network.api.UpdatesApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(includes = [ApiModule::class])
class CheckUpdatesModule {

    @Provides
    @Singleton
    fun provideCheckUpdatesManager(api: UpdatesApi): CheckUpdatesManager {
        return CheckUpdatesManagerImpl(api)
    }

    /**
     * This module declares no Context binding, so the enclosing component must hold one for this
     * provider to resolve.
     */
    @Provides
    @Singleton
    fun provideSystemInfoManager(context: Context): SystemInfoManager {
        return SystemInfoManagerImpl(context)
    }
}
