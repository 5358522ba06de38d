/*
 * Limits app review requests to one per 30 days by keeping the time of the last request in the
 * database preferences. isReviewRequestAvailable compares that stored time with now, and
 * updateReviewRequestsInfo must be called after each request to restart the window.
 */
package com.teltenia.mcs.domain_layer.manager.app_review_manager

import com.teltenia.mcs.domain_layer.database.Database
import java.util.Date

class AppReviewManagerImpl(private val database: Database) :
    AppReviewManager {

    companion object {
        private const val LAST_REVIEW_REQUEST_TIMESTAMP = "last_app_review_request_timestamp"
        /**
         * 30 days is 2,592,000,000 ms; a request 29 days ago blocks a new one, while 30 days or
         * more allows it.
         */
        private const val MONTH_IN_MILLIS = 30L * 24L * 60L * 60L * 1000L
    }

    override fun isReviewRequestAvailable(): Boolean {
        val lastRequestTimestamp = getLastReviewRequestTimestamp()
        return lastRequestTimestamp == null
                || Date().time - lastRequestTimestamp >= MONTH_IN_MILLIS
    }

    override fun updateReviewRequestsInfo() {
        database.preferences.edit().apply {
            putLong(LAST_REVIEW_REQUEST_TIMESTAMP, Date().time)
            apply()
        }
    }

    private fun getLastReviewRequestTimestamp(): Long? {
        // -1 stands for a missing key, so a stored -1 also reads as never requested.
        return database.preferences.getLong(LAST_REVIEW_REQUEST_TIMESTAMP, -1).let {
            if (it != -1L) it else null
        }
    }
}
