/*
 * Runs the startup sync: it confirms authorization through UserManager and, only for an authorized
 * user, refreshes the Bitrix token and then loads access settings.
 */
package com.teltenia.mcs.domain_layer.manager.sync_manager

import com.teltenia.mcs.data_layer.enums.AuthorizationState
import com.teltenia.mcs.domain_layer.manager.feed_manager.FeedManager
import com.teltenia.mcs.domain_layer.manager.hazard_statement_manager.HazardStatementManager
import com.teltenia.mcs.domain_layer.manager.user_manager.UserManager

internal class SyncManagerImpl(
    private val userManager: UserManager,
    private val feedManager: FeedManager,
    private val hazardStatementManager: HazardStatementManager
) : SyncManager {

    override fun syncAllData(): AuthorizationState {
        val authorizationState = userManager.confirmAuthorization()
        // Any state other than IS_AUTH skips both follow-up calls; the confirmed state is returned
        // either way, so callers can act on it.
        if (authorizationState == AuthorizationState.IS_AUTH) {
            userManager.updateBitrixToken()
            userManager.loadAccessSettings()
        }
        return authorizationState
    }
}
