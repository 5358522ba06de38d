/*
 * Provides the singleton ThemeManager by combining the Database, the user and event APIs and an
 * Android Context in ThemeManagerImpl. Every parameter, the Context included, must have a binding
 * somewhere in the component for the graph to compile.
 */
package com.teltenia.mcs.di.module

import android.content.Context

import com.teltenia.mcs.domain_layer.database.Database
import com.teltenia.mcs.domain_layer.manager.theme_manager.ThemeManager
import com.teltenia.mcs.domain_layer.manager.theme_manager.ThemeManagerImpl
import com.teltenia.mcs.domain_layer.network.api.EventApi
import com.teltenia.mcs.domain_layer.network.api.UserApi

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(includes = [DatabaseModule::class, ApiModule::class])
class ThemeModule {

    @Provides
    @Singleton
    fun provideThemeModule(
        database: Database,
        userApi: UserApi,
        eventApi: EventApi,
        context: Context
    ): ThemeManager = ThemeManagerImpl(database, userApi, eventApi, context)
}
