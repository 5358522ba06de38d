/*
 * Declares the single screen-specific call through which the malfunction requests screen receives
 * its state.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.requests

import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface MalfunctionRequestsView : BaseFragmentView {

    fun updateState(state: MalfunctionRequestsState)

}
