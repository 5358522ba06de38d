/*
 * Provides a single deep link manager built with no arguments. The module includes no other
 * modules because nothing is injected into it.
 */
package com.teltenia.mcs.di.module

import com.teltenia.mcs.domain_layer.manager.deep_link_manager.DeepLinkManager
import com.teltenia.mcs.domain_layer.manager.deep_link_manager.DeepLinkManagerImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DeepLinkModule {

    @Provides
    @Singleton
    fun provideDeepLinkModule(): DeepLinkManager {
        return DeepLinkManagerImpl()
    }
}
