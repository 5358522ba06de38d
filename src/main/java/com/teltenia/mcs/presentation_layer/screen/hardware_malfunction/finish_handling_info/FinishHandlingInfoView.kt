/*
 * A view contract that adds nothing to the base fragment view's methods.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.finish_handling_info

import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface FinishHandlingInfoView : BaseFragmentView
