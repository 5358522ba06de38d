/*
 * Holds a process-wide listener list; triggerRequest calls requestAppReview on each registered
 * source in registration order.
 */
package com.teltenia.mcs.domain_layer.manager.app_review_manager

object AppReviewHelper {

    private val listeners = ArrayList<AppReviewSource>()

    /**
     * Duplicates are kept, so a listener registered twice fires twice per trigger.
     */
    fun register(listener: AppReviewSource) {
        listeners.add(listener)
    }

    fun unregister(listener: AppReviewSource) {
        listeners.remove(listener)
    }

    /*** Вызвать окно запроса отзыва на приложение */
    fun triggerRequest() {
        for (reviewListener in listeners) reviewListener.requestAppReview()
    }


}
