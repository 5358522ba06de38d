/*
 * Callback that AppReviewHelper invokes on every registered implementation to show a review
 * request.
 */
package com.teltenia.mcs.domain_layer.manager.app_review_manager

interface AppReviewSource {
    fun requestAppReview()
}
