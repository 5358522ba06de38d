/*
 * A base fragment that uses the centered-title toolbar layout and writes each title into its
 * toolbarTitle text view.
 */
package com.teltenia.mcs.presentation_layer.base

import android.widget.TextView
import com.teltenia.mcs.R

abstract class CenterTitleFragment : BaseFragment() {

    override fun getToolbarId() = R.layout.base_toolbar_title_centered

    override fun setTitle(title: String) {
        rootView.findViewById<TextView>(R.id.toolbarTitle).text = title.orEmpty()
    }
}
