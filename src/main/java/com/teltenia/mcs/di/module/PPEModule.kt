/*
 * Supplies a singleton PPEManager, a PPEManagerImpl built with only the UserApi from ApiModule.
 */
package com.teltenia.mcs.di.module

import com.teltenia.mcs.domain_layer.manager.ppe_manager.PPEManager
import com.teltenia.mcs.domain_layer.manager.ppe_manager.PPEManagerImpl
import com.teltenia.mcs.domain_layer.network.api.UserApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(includes = [ApiModule::class])
class PPEModule {

    @Provides
    @Singleton
    fun providePPEManager(
        api: UserApi
    ): PPEManager {
        return PPEManagerImpl(userApi = api)
    }
}
