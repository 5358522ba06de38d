/*
 * Adds nothing to BaseFragmentPresenter; @InjectViewState makes Moxy give it the generated view
 * state.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_request_author

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter

@InjectViewState
class FilterRequestAuthorPresenter : BaseFragmentPresenter<FilterRequestAuthorView>()
