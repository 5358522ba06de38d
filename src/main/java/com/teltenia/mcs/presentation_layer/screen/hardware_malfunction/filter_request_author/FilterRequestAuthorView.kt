package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_request_author

import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

/**
 * Declares nothing of its own beyond what it inherits through BaseFragmentView.
 */
interface FilterRequestAuthorView : BaseFragmentView
