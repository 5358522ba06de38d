/*
 * Screen contract adding to BaseFragmentView one call that shows statuses paired with a Boolean
 * flag.
 */
package com.teltenia.mcs.presentation_layer.screen.staff_availability.filter_statuses

import com.teltenia.mcs.data_layer.response_body.staff_availability.Status
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface FilterStatusesView : BaseFragmentView {

    fun setList(list: List<Pair<Status, Boolean>>)
}
