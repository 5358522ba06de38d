/*
 * Declares the screen's view contract, adding a state update to the base fragment view calls.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.request_detail

import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface MalfunctionRequestDetailView : BaseFragmentView {

    fun updateState(state: MalfunctionRequestDetailState)

}
