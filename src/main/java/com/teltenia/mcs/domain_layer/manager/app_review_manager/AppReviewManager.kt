/*
 * Contract for checking whether a review request may be made and for recording that one was made.
 */
package com.teltenia.mcs.domain_layer.manager.app_review_manager

interface AppReviewManager {
    fun isReviewRequestAvailable(): Boolean
    fun updateReviewRequestsInfo()
}
