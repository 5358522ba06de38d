/*
 * Maps push notification type keys to notification kinds and back; getPushType matches the
 * incoming key against keyString and returns null when nothing matches.
 */
package com.teltenia.mcs.data_layer.enums

enum class PushType {
    IMPORTANT,
    SURVEY,
    PPE_STATUS,
    HAZARD_STATEMENT,
    COMMUNITY_POST,
    BLOG_POST,
    NEWS,
    VACATION,
    NOTIFICATION,
    ZNI_DETAIL,
    FOOD,
    ECOCONTROL,
    IDEAS;

    /**
     * Keys are in mixed case and compared exactly, so "notification" in lowercase would not match
     * NOTIFICATION.
     */
    val keyString: String
        get() = when (this) {
            IMPORTANT -> "important"
            SURVEY -> "poll"
            PPE_STATUS -> "ppeRequest"
            HAZARD_STATEMENT -> "hazardStatementRequest"
            COMMUNITY_POST -> "community_post"
            BLOG_POST -> "blog_post"
            NEWS -> "news"
            VACATION -> "vacation"
            NOTIFICATION -> "NOTIFICATION"
            ZNI_DETAIL -> "JIRA"
            FOOD -> "FOOD"
            ECOCONTROL -> "ECOCONTROL"
            IDEAS -> "ideas"
        }

    companion object {
        /**
         * Branch order does not matter because all keys differ. A new constant needs a branch here
         * as well as in keyString: keyString's when is exhaustive and fails to compile without it,
         * but this one falls to else and returns null.
         */
        fun getPushType(key: String?) = when (key) {
            IMPORTANT.keyString -> IMPORTANT
            SURVEY.keyString -> SURVEY
            PPE_STATUS.keyString -> PPE_STATUS
            HAZARD_STATEMENT.keyString -> HAZARD_STATEMENT
            COMMUNITY_POST.keyString -> COMMUNITY_POST
            BLOG_POST.keyString -> BLOG_POST
            NEWS.keyString -> NEWS
            VACATION.keyString -> VACATION
            NOTIFICATION.keyString -> NOTIFICATION
            ZNI_DETAIL.keyString -> ZNI_DETAIL
            ECOCONTROL.keyString -> ECOCONTROL
            FOOD.keyString -> FOOD
            IDEAS.keyString -> IDEAS
            else -> null
        }
    }
}
