/*
 * Fragment base that supplies a collapsing-toolbar layout and writes titles onto the toolbar
 * inside the root view, skipping silently when either is missing.
 */
package com.teltenia.mcs.presentation_layer.base.vb

import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.teltenia.mcs.R

abstract class LargeTitleVBFragment<ContentVB : ViewBinding> : BaseVBFragment<ContentVB>() {

    override fun setTitle(title: String) {
        rootView?.findViewById<Toolbar?>(R.id.toolbar)?.title = title
    }

    override fun getToolbarId(): Int = R.layout.base_fragment_collapsing_toolbar_redesigned
}
