/*
 * Three community invite settings, each giving a lowercase string key and an Android string
 * resource ID for its display label.
 */
package com.teltenia.mcs.data_layer.enums

import com.teltenia.mcs.R

enum class CommunityInviteType {
    OWNER,
    OWNER_AND_MODERATORS,
    ALL_MEMBERS;

    fun getKeyString(): String {
        return when (this) {
            OWNER -> "owner"
            OWNER_AND_MODERATORS -> "owner_and_moderators"
            ALL_MEMBERS -> "all_members"
        }
    }
    /**
     * Returns a resource ID, not text; resolve it through a Context or Resources to get the label.
     */
    fun getStringRes(): Int {
        return when (this) {
            OWNER -> R.string.only_owner
            OWNER_AND_MODERATORS -> R.string.owner_and_moderators
            ALL_MEMBERS -> R.string.all_community_members
        }
    }
}
