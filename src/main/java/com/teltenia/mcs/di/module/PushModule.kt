/*
 * Binds PushManager to PushManagerImpl as a singleton, so Dagger must be able to build
 * PushManagerImpl itself, for example through an @Inject constructor.
 */
package com.teltenia.mcs.di.module

import com.teltenia.mcs.domain_layer.manager.push_manager.PushManager
import com.teltenia.mcs.domain_layer.manager.push_manager.PushManagerImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
interface PushModule {

    @Binds
    @Singleton
    fun bindPushManager(impl: PushManagerImpl): PushManager
}
