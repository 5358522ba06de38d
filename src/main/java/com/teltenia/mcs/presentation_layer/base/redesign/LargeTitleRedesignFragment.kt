/*
 * Supplies a large-title header for binding fragments, putting the title into largeTitleTextView
 * and the navigation icon into toolbar_nav_icon; both are looked up in rootView and skipped if
 * absent.
 */
package com.teltenia.mcs.presentation_layer.base.redesign

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment

import androidx.annotation.DrawableRes
import androidx.viewbinding.ViewBinding

abstract class LargeTitleRedesignFragment<ContentVB : ViewBinding> : BaseVBFragment<ContentVB>() {

    override fun getToolbarId(): Int = R.layout.base_fragment_large_title_redesign

    override fun setTitle(title: String) {
        rootView?.findViewById<TextView>(R.id.largeTitleTextView)?.text = title
    }

    /**
     * A callback returning true consumes the click; false or no callback falls back to the
     * activity's back dispatcher. The trailing ?: Unit returns Unit when the button is missing.
     */
    override fun initToolbarBackButton(@DrawableRes iconRes: Int, callback: (() -> Boolean)?) =
        rootView?.findViewById<ImageButton>(R.id.toolbar_nav_icon)?.run {
            setImageResource(iconRes)
            setOnClickListener {
                val result = callback?.invoke() ?: false
                if (!result) {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        } ?: Unit
}
