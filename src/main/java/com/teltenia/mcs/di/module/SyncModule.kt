/*
 * Builds the singleton SyncManager from the user, feed and hazard statement managers supplied by
 * the three included modules. Dagger resolves those three first, so SyncManagerImpl receives
 * already constructed managers in the order user, feed, hazard statement.
 */
package com.teltenia.mcs.di.module

import com.teltenia.mcs.domain_layer.manager.feed_manager.FeedManager
import com.teltenia.mcs.domain_layer.manager.hazard_statement_manager.HazardStatementManager
import com.teltenia.mcs.domain_layer.manager.sync_manager.SyncManager
import com.teltenia.mcs.domain_layer.manager.sync_manager.SyncManagerImpl
import com.teltenia.mcs.domain_layer.manager.user_manager.UserManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(includes = [UserModule::class, FeedModule::class, HazardStatementModule::class])
class SyncModule {

    @Singleton
    @Provides
    fun provideSyncManager(
        userManager: UserManager,
        feedManager: FeedManager,
        hazardStatementManager: HazardStatementManager
    ): SyncManager = SyncManagerImpl(userManager, feedManager, hazardStatementManager)
}
