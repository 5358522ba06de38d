/*
 * Provides one shared Scarlet builder that decodes messages with Moshi and exposes streams as
 * RxJava2 types; it sets no web socket factory, which WebSocketAiServiceFactory adds before
 * building.
 */
package com.teltenia.mcs.di.module

import com.tinder.scarlet.Scarlet
import com.tinder.scarlet.messageadapter.moshi.MoshiMessageAdapter
import com.tinder.scarlet.streamadapter.rxjava2.RxJava2StreamAdapterFactory

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(includes = [HttpClientModule::class])
class ScarletModule {

    @Provides
    @Singleton
    fun provideScarlet(): Scarlet.Builder {
        return Scarlet.Builder()
            .addMessageAdapterFactory(MoshiMessageAdapter.Factory())
            .addStreamAdapterFactory(RxJava2StreamAdapterFactory())
    }
}
