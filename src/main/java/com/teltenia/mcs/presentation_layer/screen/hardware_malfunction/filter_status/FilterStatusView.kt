/*
 * Screen contract that receives each request status paired with a Boolean, to show as a filter
 * list.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_status

import com.teltenia.mcs.data_layer.enums.hardware_malfunction.MalfunctionRequestStatus
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface FilterStatusView : BaseFragmentView {

    fun setList(list: List<Pair<MalfunctionRequestStatus, Boolean>>)
}
