/*
 * Screen contract: the view shows a MalfunctionFilter preview, on top of the calls it inherits
 * from BaseFragmentView.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_main

import com.teltenia.mcs.domain_layer.manager.hardware_malfunction_manager.MalfunctionFilter
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface MalfunctionFilterMainView : BaseFragmentView {

    fun setFiltersPreview(filter: MalfunctionFilter)
}
