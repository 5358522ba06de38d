/*
 * Supplies the content view for BaseSnackbar. It inflates its own layout into itself and answers
 * the bar's content animation callbacks.
 */
package com.teltenia.mcs.presentation_layer.custom_view.snackbar

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.ContentViewCallback
import com.teltenia.mcs.R

class BaseSnackbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContentViewCallback {

    init {
        inflate(context, R.layout.snackbar_base, this)
        // Lets child views draw into the padding area.
        clipToPadding = false
    }

    override fun animateContentIn(delay: Int, duration: Int) {
        // Starts a 500 ms set with an overshoot interpolator; the delay and duration passed in are
        // not used.
        AnimatorSet().apply {
            interpolator = OvershootInterpolator()
            this.duration = 500
        }.start()
    }
    override fun animateContentOut(delay: Int, duration: Int) = Unit
}
