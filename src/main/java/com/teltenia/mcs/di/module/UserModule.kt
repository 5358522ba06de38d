/*
 * Provides the singleton UserManager, built from the App, the Database and four network APIs:
 * user, release notes, blitz and main. The arguments are passed to UserManagerImpl in that order,
 * so reordering its constructor means updating this call. Dagger creates the manager on first
 * request and hands the same instance to every later injection in the component.
 */
package com.teltenia.mcs.di.module

import com.teltenia.mcs.App
import com.teltenia.mcs.domain_layer.database.Database
import com.teltenia.mcs.domain_layer.manager.user_manager.UserManager
import com.teltenia.mcs.domain_layer.manager.user_manager.UserManagerImpl
import com.teltenia.mcs.domain_layer.network.api.BlitzApi
import com.teltenia.mcs.domain_layer.network.api.MainApi
import com.teltenia.mcs.domain_layer.network.api.ReleaseNotesApi
import com.teltenia.mcs.domain_layer.network.api.UserApi

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(includes = [DatabaseModule::class, ApiModule::class])
class UserModule {

    @Provides
    @Singleton
    fun provideUserManager(
        app: App,
        database: Database,
        userApi: UserApi,
        releaseNotesApi: ReleaseNotesApi,
        blitzApi: BlitzApi,
        mainApi: MainApi
    ): UserManager =
        UserManagerImpl(app, database, userApi, releaseNotesApi, blitzApi, mainApi)
}
