/*
 * Builds one Database per component from the App instance and the Expose-only Gson that GsonModule
 * configures. Every manager that takes a Database receives this same instance within the
 * component.
 */
package com.teltenia.mcs.di.module

import com.google.gson.Gson
import com.teltenia.mcs.App
import com.teltenia.mcs.domain_layer.database.Database
import com.teltenia.mcs.domain_layer.database.DatabaseImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(includes = [AppModule::class, GsonModule::class])
class DatabaseModule {

    @Provides
    @Singleton
    fun provideDatabase(app: App, gson: Gson): Database {
        return DatabaseImpl(app, gson)
    }
}
