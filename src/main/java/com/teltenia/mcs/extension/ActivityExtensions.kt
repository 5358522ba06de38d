/*
 * Activity helpers that start the in-app review flow and switch status bar icon contrast.
 */
package com.teltenia.mcs.extension

import android.app.Activity
import androidx.core.view.WindowCompat
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * The review is a two-step async chain: request a ReviewInfo, then launch the flow with it.
 */
fun Activity.requestAppReview(onComplete: (() -> Unit)? = null) {
    val manager = ReviewManagerFactory.create(this)
    val request = manager.requestReviewFlow()
    request.addOnCompleteListener { requestTask ->
        if (requestTask.isSuccessful) {
            val reviewInfo = requestTask.result
            val flow = manager.launchReviewFlow(this, reviewInfo)
            // Called when the launched flow finishes, whether or not a review was left.
            flow.addOnCompleteListener { onComplete?.invoke() }
        }
    }

}
/**
 * Passing true asks for dark icons suited to a light status bar background.
 */
fun Activity.setLightStatusBars(isLight: Boolean) {
    val windowInsetsController =
        WindowCompat.getInsetsController(window, window.decorView)
    windowInsetsController.isAppearanceLightStatusBars = isLight
}
