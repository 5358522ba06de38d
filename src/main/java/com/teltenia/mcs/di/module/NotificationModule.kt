/*
 * Provides one NotificationManager for the component, built as NotificationManagerImpl with the
 * App instance as its context plus the UserManager and DownloadingManager. UserManager is reached
 * through the included UserModule, and DownloadingManager must be bound somewhere in the same
 * component graph for this to compile.
 */
package com.teltenia.mcs.di.module

import com.teltenia.mcs.App
import com.teltenia.mcs.domain_layer.manager.downloading_manager.DownloadingManager
import com.teltenia.mcs.domain_layer.manager.notification_manager.NotificationManager
import com.teltenia.mcs.domain_layer.manager.notification_manager.NotificationManagerImpl
import com.teltenia.mcs.domain_layer.manager.user_manager.UserManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(includes = [AppModule::class, UserModule::class])
class NotificationModule {

    @Provides
    @Singleton
    fun provideNotificationManager(
        app: App,
        userManager: UserManager,
        downloadingManager: DownloadingManager
    ): NotificationManager {
        return NotificationManagerImpl(
            context = app,
            userManager = userManager,
            downloadingManager = downloadingManager
        )
    }
}
