/*
 * Base presenter for nested fragments, tied to views implementing IncludeFragmentView.
 */
package com.teltenia.mcs.presentation_layer.include.base

import com.teltenia.mcs.presentation_layer.base.BasePresenter

abstract class IncludeFragmentPresenter<View : IncludeFragmentView> : BasePresenter<View>() {}
