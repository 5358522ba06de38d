/*
 * Inflates a layout with a label and a bell icon into this constraint layout, and exposes setters
 * for the label and the subscription icon.
 */
package com.teltenia.mcs.presentation_layer.custom_view.subscribe_button

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.setVisibleOrGone

class SubscribeButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    init {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        inflate(context, R.layout.view_subscribe_button, this)
    }

    fun setText(text: String?) {
        // A null label is shown as empty text.
        findViewById<TextView>(R.id.textView).text = text ?: ""
    }

    /**
     * This is three-state: null passes false to setVisibleOrGone and still sets the bordered bell,
     * true picks the filled bell, and false picks the bordered bell.
     */
    fun setSubscribeState(isSubscribed: Boolean?) {
        findViewById<ImageView>(R.id.subscribeImageView).setVisibleOrGone(isSubscribed != null)
        findViewById<ImageView>(R.id.subscribeImageView).setImageDrawable(
            if (isSubscribed == true) {
                ContextCompat.getDrawable(context, R.drawable.ic_bell)
            } else {
                ContextCompat.getDrawable(context, R.drawable.ic_bell_border)
            }
        )
    }
}
