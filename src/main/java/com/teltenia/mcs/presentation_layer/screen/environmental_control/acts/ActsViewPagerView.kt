/*
 * Adds showing the applied act filters to the base fragment view contract.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.acts

import com.teltenia.mcs.data_layer.model.environmental_control.filters.ActsFilter
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface ActsViewPagerView : BaseFragmentView {
  fun showAppliedFilters(filters: List<ActsFilter>)
}
