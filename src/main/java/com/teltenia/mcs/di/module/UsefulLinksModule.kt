/*
 * Supplies one application-wide UsefulLinksManager by passing the UsefulLinksApi from ApiModule to
 * UsefulLinksManagerImpl; as a @Singleton binding it is created on first request and reused
 * afterwards.
 */
package com.teltenia.mcs.di.module

import com.teltenia.mcs.domain_layer.manager.useful_links_manager.UsefulLinksManager
import com.teltenia.mcs.domain_layer.manager.useful_links_manager.UsefulLinksManagerImpl
import com.teltenia.mcs.domain_layer.network.api.UsefulLinksApi

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(includes = [ApiModule::class])
class UsefulLinksModule {

    @Provides
    @Singleton
    fun provideUsefulLinksManager(
        api: UsefulLinksApi
    ): UsefulLinksManager = UsefulLinksManagerImpl(api)
}
