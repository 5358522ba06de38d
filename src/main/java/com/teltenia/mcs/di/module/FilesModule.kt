/*
 * Provides two file-related singletons. The photo manager is built from the App and the Database.
 * The downloading manager is built from a Context, the Database and a UserManager. Both receive
 * the component's single Database.
 */
package com.teltenia.mcs.di.module

import android.content.Context
import com.teltenia.mcs.App
import com.teltenia.mcs.domain_layer.database.Database
import com.teltenia.mcs.domain_layer.manager.downloading_manager.DownloadingManager
import com.teltenia.mcs.domain_layer.manager.downloading_manager.DownloadingManagerImpl
import com.teltenia.mcs.domain_layer.manager.photo_manager.PhotoManager
import com.teltenia.mcs.domain_layer.manager.photo_manager.PhotoManagerImpl
import com.teltenia.mcs.domain_layer.manager.user_manager.UserManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(includes = [AppModule::class, DatabaseModule::class])
class FilesModule {

    @Provides
    @Singleton
    fun providePhotoManager(app: App, database: Database): PhotoManager {
        return PhotoManagerImpl(app, database)
    }

    /**
     * This module provides neither UserManager nor Context, so the component must bind both for
     * Dagger to resolve this provider.
     */
    @Provides
    @Singleton
    fun provideFilesManager(
        context: Context,
        database: Database,
        userManager: UserManager
    ): DownloadingManager {
        return DownloadingManagerImpl(context, database, userManager)
    }
}
