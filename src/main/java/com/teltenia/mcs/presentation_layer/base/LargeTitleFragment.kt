/*
 * Base fragment that uses the large toolbar layout and writes titles into its large title text
 * view, doing nothing if that view is absent.
 */
package com.teltenia.mcs.presentation_layer.base

import android.widget.TextView
import com.teltenia.mcs.R

abstract class LargeTitleFragment : BaseFragment() {

    override fun getToolbarId(): Int =
        R.layout.base_fragment_toolbar_large

    override fun setTitle(title: String) {
        rootView.findViewById<TextView?>(R.id.largeTitleTextView)?.text = title
    }
}
