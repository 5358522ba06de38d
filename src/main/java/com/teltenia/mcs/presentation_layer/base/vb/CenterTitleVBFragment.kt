/*
 * Supplies a toolbar layout with a centered title and writes titles into its toolbarTitle text
 * view, doing nothing while the root view is absent.
 */
package com.teltenia.mcs.presentation_layer.base.vb

import android.view.View
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.teltenia.mcs.R

abstract class CenterTitleVBFragment<ContentVB : ViewBinding> : BaseVBFragment<ContentVB>() {

    override fun getToolbarId(): Int {
        return R.layout.base_toolbar_title_centered
    }

    override fun setTitle(title: String) {
        rootView?.findViewById<TextView>(R.id.toolbarTitle)?.text = title ?: ""
    }
}
